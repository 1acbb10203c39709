/*
 * Fills or outlines its bounds with one shared 1x1 white texture, tinted by the actor colour and
 * parent alpha; createRectangle sets the mode and bounds, and draw does the rest.
 */
package com.pridanor.girlsfighting.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A rectangle drawn in the actor's colour. Like any actor with bounds, it takes the touches that land on it. */
public class GShapeSprite extends Actor {
	private static Texture white;
	private boolean filled;

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Built on first draw, when a GL context exists, then shared by every instance.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (filled) {
			batch.draw(white, getX(), getY(), getWidth(), getHeight());
		} else {
			// The outline is four 1-pixel strips along the top, bottom, left and right edges.
			batch.draw(white, getX(), getY(), getWidth(), 1);
			batch.draw(white, getX(), getY() + getHeight() - 1, getWidth(), 1);
			batch.draw(white, getX(), getY(), 1, getHeight());
			batch.draw(white, getX() + getWidth() - 1, getY(), 1, getHeight());
		}
		// Restores white so later draws in the batch are not tinted.
		batch.setColor(Color.WHITE);
	}
}
