package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An image whose anchor point is placed at (x, y): 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right,
 * 4 centre. It takes touches only when built touchable.
 */
public class MyImage extends Image {
	private final TextureRegion region;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, false);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean touchable) {
		super(region);
		this.region = region;
		place(this, x, y, anchor);
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
	}

	/** Draws only the texture rectangle (x, y, width, height), given in texture pixels from its top-left corner. */
	public void setClipArea(float x, float y, float width, float height) {
		TextureRegion clip = new TextureRegion(region.getTexture(), (int) x, (int) y, (int) width, (int) height);
		clip.flip(false, true);
		setDrawable(new TextureRegionDrawable(clip));
		setSize(width, height);
	}

	static void place(Actor actor, float x, float y, int anchor) {
		float fx = anchor == 4 ? 0.5f : anchor & 1;
		float fy = anchor == 4 ? 0.5f : anchor >> 1;
		actor.setPosition(x - fx * actor.getWidth(), y - fy * actor.getHeight());
	}
}
