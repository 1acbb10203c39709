package com.pridanor.girlsfighting.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Draws one pooled effect at its position; a finished effect goes back to its pool and the sprite leaves its group. */
public class GParticleSprite extends Actor {
	private PooledEffect effect;

	GParticleSprite(PooledEffect effect, float x, float y) {
		this.effect = effect;
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		super.setScale(scaleX, scaleY);
		effect.scaleEffect(scaleX, scaleY, 1);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null) return;
		effect.update(delta);
		if (effect.isComplete()) {
			effect.free();
			effect = null;
			remove();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) return;
		effect.setPosition(getX(), getY());
		effect.draw(batch);
	}
}
