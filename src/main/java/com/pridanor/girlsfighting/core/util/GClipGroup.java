/*
 * Draws its children through a scissor rectangle set by setClipArea, in the group's own
 * coordinates.
 */
package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A group that draws its children only inside its clip area. */
public class GClipGroup extends Group {
	private final Rectangle clipArea = new Rectangle();

	public void setClipArea(float x, float y, float width, float height) {
		clipArea.set(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) applyTransform(batch, computeTransform());
		// Flushes first so what was drawn before is not clipped.
		batch.flush();
		if (clipBegin(clipArea.x, clipArea.y, clipArea.width, clipArea.height)) {
			drawChildren(batch, parentAlpha);
			// Flushes again so the children are drawn before the scissor ends.
			batch.flush();
			clipEnd();
		}
		if (isTransform()) resetTransform(batch);
	}
}
