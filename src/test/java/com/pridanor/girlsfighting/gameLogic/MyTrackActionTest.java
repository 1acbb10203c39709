/*
 * Checks MyTrackAction.absorb on a coin at (100, 300) and a target at (300, 100), both in the top
 * layer, with the scroll speed at 0. A gold coin ends near a mark beside the target and its action
 * finishes. With a limit of 5 degrees a frame, the first frame turns the heading 5 degrees toward
 * the target, the shorter way round.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.TestGame;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MyTrackActionTest {
	private Actor target;
	private Actor coin;

	@BeforeEach
	void placeOnStage() {
		TestGame.start(false);
		// The field is static and shared between tests, so it is set before each one.
		MyRank.curScorllSpeed = 0;
		target = new Actor();
		target.setPosition(300, 100);
		coin = new Actor();
		coin.setPosition(100, 300);
		GStage.addToLayer(GLayer.top, target);
		GStage.addToLayer(GLayer.top, coin);
	}

	@Test
	void goldCoinIsDrawnToItsMarkBesideTheTargetAndStops() {
		// The coin is expected at (320, 70), within 10: 20 to the right of the target and 30 below
		// it.
		MyRank.runOverX = 20;
		coin.addAction(MyTrackAction.absorb(target, 300, true));
		TestGame.frames(120);
		assertFalse(coin.hasActions());
		assertEquals(320, coin.getX(), 10);
		assertEquals(70, coin.getY(), 10);
	}

	@Test
	void turnIsLimitedToMaxDegreeAFrameTheShortWayRound() {
		coin.addAction(MyTrackAction.absorb(target, 300, 0, 5, false));
		TestGame.frames(1);
		// With y flipped the target lies at 45 degrees, and from heading 0 the first frame turns
		// only 5 of them.
		float heading = MathUtils.atan2(300 - coin.getY(), coin.getX() - 100) * MathUtils.radiansToDegrees;
		assertEquals(5, heading, 0.01f);
		TestGame.frames(120);
		assertFalse(coin.hasActions());
		// With no mark, the coin ends on the target itself.
		assertTrue(Math.abs(coin.getX() - 300) <= 10 && Math.abs(coin.getY() - 100) <= 10);
		// From a heading of 350 the target, at 45, lies 55 degrees on across 0.
		coin.setPosition(100, 300);
		coin.addAction(MyTrackAction.absorb(target, 300, 350, 5, false));
		TestGame.frames(1);
		heading = MathUtils.atan2(300 - coin.getY(), coin.getX() - 100) * MathUtils.radiansToDegrees;
		// -5 is 355: 350 plus the 5-degree limit, going up through 360 rather than 305 degrees
		// down.
		assertEquals(-5, heading, 0.01f);
	}
}
