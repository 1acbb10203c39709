package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;

/** A number drawn from a strip of glyphs digits; its position is its anchor point. */
public class MyNumber extends GNumSprite {

	public MyNumber(TextureRegion region, float x, float y, int anchor, int spacing, int number, int glyphs) {
		super(region, number + "", "", spacing, anchor, glyphs);
		setPosition(x, y);
	}

	public float getNumImageWidth() {
		return numWidth;
	}
}
