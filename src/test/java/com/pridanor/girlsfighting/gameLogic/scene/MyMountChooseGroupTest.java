/*
 * Drives the mount-choosing screen of a freshly started game with taps and drags on the 848 x 480
 * stage, and reads its private id and sumG by reflection. It checks browsing by arrows, mount
 * drags and the head wheel, buying with gold or diamonds, upgrading to level 40, riding and
 * dismounting, and closing with the back key. restartOwning writes the bought mounts to record
 * slot 0 and restarts over it, so a test can begin with mounts owned.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import static com.pridanor.girlsfighting.TestGame.drag;
import static com.pridanor.girlsfighting.TestGame.frames;
import static com.pridanor.girlsfighting.TestGame.hinted;
import static com.pridanor.girlsfighting.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.TestGame;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRecord;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;

class MyMountChooseGroupTest {
	/** The buy button, and in its place the upgrade button of a bought mount. */
	private static final int BUTTON_X = 700, BUTTON_Y = 400;

	@BeforeEach
	void openScreen() {
		TestGame.start(false);
		// Thirty frames let the screen open before any tap.
		frames(30);
	}

	/** Restarts over a record in which the given mounts are bought. */
	private static MyGameData restartOwning(int... mounts) {
		// Only mounts 0 and 1 are handled; other numbers are ignored.
		for (int mount : mounts) {
			if (mount == 0) MyData.gameData.setMountPurchased_0(true);
			if (mount == 1) MyData.gameData.setMountPurchased_1(true);
		}
		// Written before start(true), which keeps the save directory for the new game.
		GRecord.writeRecord(0, MyData.gameData);
		TestGame.start(true);
		frames(30);
		return MyData.gameData;
	}

	/** The screen's id (the mount shown) or sumG (the wheel's turn, a multiple of 60 when it rests). */
	private static int screen(String field) throws ReflectiveOperationException {
		// setAccessible opens the private field, and getInt needs it to be an int.
		Field value = MyMountChooseGroup.class.getDeclaredField(field);
		value.setAccessible(true);
		return value.getInt(MyMountChooseGroup.me);
	}

	private static Actor button(String name) {
		return MyMountChooseGroup.me.findActor(name);
	}

	@Test
	void arrowsDragsAndHeadsBrowseTheMounts() throws Exception {
		int panels = MyMountChooseGroup.me.getChildren().size;
		// (400, 250) steps to the next mount; three steps from 0 come back to 0.
		tap(400, 250);
		frames(40);
		assertEquals(1, screen("id"));
		// Mount 1 is unowned on a fresh record, so its buy button shows.
		assertTrue(button("buyButton").isVisible());
		tap(400, 250);
		frames(40);
		tap(400, 250);
		frames(40);
		assertEquals(0, screen("id"));
		// (30, 250) steps back, from 0 to 2.
		tap(30, 250);
		frames(40);
		assertEquals(2, screen("id"));
		assertNull(button("buyButton"));
		// A second drag on the mount while the first one slides is not taken.
		drag(200, 300, -6, 8);
		drag(200, 300, -6, 8);
		// The two leftward drags of 48 moved the mount once, from 2 to 0.
		frames(40);
		assertEquals(0, screen("id"));
		assertEquals(0, screen("sumG") % 60);
		// The heads on the wheel at y 437 choose the mount: x 410 gives 1 and x 132 gives 0.
		tap(410, 437);
		frames(40);
		assertEquals(1, screen("id"));
		tap(132, 437);
		frames(40);
		assertEquals(0, screen("id"));
		// A drag that starts on the wheel's background, between two heads, snaps the wheel back too,
		// and a second drag while it snaps is not taken.
		drag(190, 470, 6, 8);
		frames(2);
		drag(190, 470, 6, 10);
		frames(60);
		assertEquals(0, screen("id"));
		assertEquals(0, screen("sumG") % 60);
		// A 90-point drag to the right, from the head at (264, 437), turns the wheel to mount 2.
		drag(264, 437, 6, 15);
		frames(60);
		assertEquals(2, screen("id"));
		// Each rebuild takes the old panels off the screen.
		assertEquals(panels, MyMountChooseGroup.me.getChildren().size);
	}

	@Test
	void buyTakesThePriceOrPromptsTheShortfall() {
		MyGameData data = MyData.gameData;
		data.setGold(2999);
		// 2999 is one short of mount 0's price of 3000, so nothing is taken.
		tap(BUTTON_X, BUTTON_Y);
		assertTrue(hinted("金币不足"));
		assertFalse(data.isMountPurchased_0());
		assertEquals(2999, data.getGold());

		data.setGold(5000);
		Actor oldBar = MyMainMenu.menuBar;
		tap(BUTTON_X, BUTTON_Y);
		// 5000 - 3000 = 2000.
		assertEquals(2000, data.getGold());
		assertTrue(data.isMountPurchased_0());
		MyGameData saved = GRecord.readRecord(0, MyGameData.class);
		assertTrue(saved.isMountPurchased_0());
		// Medal slot 18 of the saved record is 1 after this first buy.
		assertEquals(1, saved.getMedal()[18]);
		assertNotSame(oldBar, MyMainMenu.menuBar);
		assertSame(GStage.getLayer(GLayer.ui), MyMainMenu.menuBar.getParent());
		// On an owned mount the upgrade button takes the buy button's place.
		assertFalse(button("buyButton").isVisible());
		assertTrue(button("upButton").isVisible());

		tap(400, 250);
		frames(40);
		// Mount 1 costs 100 diamonds: 99 is refused, and 150 leaves 50.
		data.setDiamond(99);
		tap(BUTTON_X, BUTTON_Y);
		assertTrue(hinted("钻石不足"));
		assertFalse(data.isMountPurchased_1());
		data.setDiamond(150);
		tap(BUTTON_X, BUTTON_Y);
		assertEquals(50, data.getDiamond());
		assertTrue(data.isMountPurchased_1());
	}

	@Test
	void upgradePaysInGoldThenDiamondsUpToTheTopLevel() {
		MyGameData data = restartOwning(0);
		tap(BUTTON_X, BUTTON_Y);
		// The record had 5000 gold, and level 1 to 2 costs 250.
		assertEquals(5000 - 250, data.getGold());
		assertEquals(2, data.getMountLev_0());
		assertEquals(2, GRecord.readRecord(0, MyGameData.class).getMountLev_0());
		assertTrue(button("upButton").isVisible());
		// The first bar is filled to the magnet time of level 2 over that of level 40.
		Group right = (Group) MyMountChooseGroup.me.getChildren().peek();
		assertEquals(6f / 25 * 150, right.getChild(3).getWidth(), 0.01f);

		// After setting the level directly, the screen steps away and back so the panel is built
		// with level 39.
		data.setMountLev_0(39);
		data.setDiamond(14);
		tap(400, 250);
		frames(40);
		tap(30, 250);
		frames(40);
		tap(BUTTON_X, BUTTON_Y);
		// Level 39 to 40 takes all 14 diamonds, and at 40 the upgrade button hides.
		assertEquals(0, data.getDiamond());
		assertEquals(40, data.getMountLev_0());
		assertFalse(button("upButton").isVisible());
	}

	@Test
	void upgradeWithTooLittlePromptsAndChangesNothing() {
		MyGameData data = restartOwning(0);
		// One short of the 250 the upgrade costs.
		data.setGold(249);
		tap(BUTTON_X, BUTTON_Y);
		assertTrue(hinted("金币不足"));
		assertEquals(249, data.getGold());
		assertEquals(1, data.getMountLev_0());
	}

	@Test
	void deployRidesTheMountAndDismountUndoesIt() {
		MyGameData data = restartOwning(1);
		tap(400, 250);
		frames(40);
		// (300, 375) rides mount 1, and (290, 340) then dismounts.
		tap(300, 375);
		assertEquals(1, data.getMountSelectId());
		assertTrue(data.isTakeMount());
		tap(290, 340);
		assertFalse(data.isTakeMount());
	}

	@Test
	void backKeyTakesTheScreenAndItsMaskOffTheStage() {
		// ESCAPE goes to the stage as a key down, and 30 frames let the screen leave.
		GStage.getStage().keyDown(Input.Keys.ESCAPE);
		frames(30);
		assertNull(MyMountChooseGroup.me.getStage());
		// The map layer held the mask, and it is empty now.
		assertFalse(GStage.getLayer(GLayer.map).hasChildren());
	}
}
