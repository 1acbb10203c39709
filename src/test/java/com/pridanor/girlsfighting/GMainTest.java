/*
 * Checks what the first screen looks like after TestGame starts the headless game with a fresh
 * record and runs 30 frames. The mount-choosing group sits in the ui layer with two filled panels,
 * a shape sprite is first in the map layer, and the menu bar shares the ui layer. A second test
 * records the GL calls of one settled frame and expects a scissor clip.
 */
package com.pridanor.girlsfighting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyMountChooseGroup;
import org.junit.jupiter.api.Test;

class GMainTest {

	@Test
	void startOpensTheMountScreenOverItsMaskAndTheMenuBar() {
		// start(false) deletes the local save directory first, so no earlier test's purchases
		// carry over.
		TestGame.start(false);
		// Thirty frames at the mocked delta of 1/60 s are half a second of game time before the
		// tree is read.
		TestGame.frames(30);

		MyMountChooseGroup screen = MyMountChooseGroup.me;
		assertSame(GStage.getLayer(GLayer.ui), screen.getParent());
		// A panel is a child Group that holds actors itself; other children don't count.
		int panels = 0;
		for (Actor child : screen.getChildren()) {
			if (child instanceof Group && ((Group) child).hasChildren()) panels++;
		}
		assertEquals(2, panels);
		// Index 0 of the map layer holds a GShapeSprite, the mask the screen is opened over.
		assertTrue(GStage.getLayer(GLayer.map).getChild(0) instanceof GShapeSprite);
		assertSame(GStage.getLayer(GLayer.ui), MyMainMenu.menuBar.getParent());
	}

	@Test
	void headWheelIsDrawnOnlyInsideItsClipArea() {
		TestGame.start(false);
		TestGame.frames(30);
		// Forgets the calls of the settle frames, so the verify below sees only those of the next
		// frame.
		clearInvocations(Gdx.gl);
		TestGame.frames(1);
		// A rectangle from the origin, 385 wide and the full 480 height of the mocked screen.
		verify(Gdx.gl, atLeastOnce()).glScissor(0, 0, 385, 480);
	}
}
