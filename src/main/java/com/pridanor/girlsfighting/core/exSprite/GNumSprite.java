/*
 * Draws a string of glyphs cut from one horizontal strip: each character's position in chars picks
 * an equal-width slice, and the slices are laid out left to right with spacing between them. Glyph
 * width and total width are fixed when built; draw only reads them.
 */
package com.pridanor.girlsfighting.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A number drawn from a strip region that holds the digits 0-9 followed by the characters of extra.
 * The position is the anchor point: 0 top-left, 4 centre.
 */
public class GNumSprite extends Actor {
	private final TextureRegion strip;
	private final String chars;
	private final String text;
	private final int spacing;
	private final int anchor;
	private final int glyphWidth;
	protected final float numWidth;

	public GNumSprite(TextureRegion strip, int num, String extra, int spacing, int anchor) {
		this(strip, num + "", extra, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, String num, String extra, int spacing, int anchor) {
		this(strip, num, extra, spacing, anchor, 10 + extra.length());
	}

	protected GNumSprite(TextureRegion strip, String num, String extra, int spacing, int anchor, int glyphs) {
		this.strip = strip;
		this.chars = "0123456789" + extra;
		this.text = num;
		this.spacing = spacing;
		this.anchor = anchor;
		// Integer division: a 110-pixel strip with extra "." has 11 glyphs of 10 pixels each.
		glyphWidth = strip.getRegionWidth() / glyphs;
		// Text "123" with glyphWidth 10 and spacing -7 gives 3 * 3 + 7 = 16, which is three glyphs
		// overlapping by 7 twice.
		numWidth = num.length() * (glyphWidth + spacing) - spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int height = strip.getRegionHeight();
		float x = getX() - (anchor == 4 ? numWidth / 2 : 0);
		float y = getY() - (anchor == 4 ? height / 2f : 0);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < text.length(); i++) {
			// A character outside chars draws nothing but still advances x.
			int index = chars.indexOf(text.charAt(i));
			if (index >= 0) {
				batch.draw(strip.getTexture(), x, y, glyphWidth, height, strip.getRegionX() + index * glyphWidth,
						strip.getRegionY() - height, glyphWidth, height, false, true);
			}
			x += glyphWidth + spacing;
		}
		batch.setColor(Color.WHITE);
	}
}
