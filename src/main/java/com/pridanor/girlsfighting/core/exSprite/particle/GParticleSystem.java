/*
 * Loads one particle effect with images from an atlas cached by GRes and keeps a pool of copies;
 * create obtains a copy and wraps it in a GParticleSprite, which frees it back to the pool once
 * the effect is complete.
 */
package com.pridanor.girlsfighting.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.core.util.GRes;

/** Loads a particle effect with the atlas of its images and hands out pooled copies of it. */
public class GParticleSystem {
	private final ParticleEffectPool pool;

	public GParticleSystem(String effectName, String atlasName, int initialCapacity, int max) {
		ParticleEffect effect = new ParticleEffect();
		effect.load(Gdx.files.internal(effectName), GRes.loadAtlas(atlasName));
		// max caps how many freed effects the pool keeps, not how many can run at once.
		pool = new ParticleEffectPool(effect, initialCapacity, max);
	}

	public GParticleSprite create(float x, float y) {
		return new GParticleSprite(pool.obtain(), x, y);
	}

	public GParticleSprite create(float x, float y, Group group) {
		GParticleSprite sprite = create(x, y);
		group.addActor(sprite);
		return sprite;
	}
}
