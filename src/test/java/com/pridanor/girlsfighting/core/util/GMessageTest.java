/*
 * Drives purchases through GMessage.send on a freshly started game, with MyRank.me replaced by a
 * Mockito mock so calls meant for the run scene can be verified. The platform spy answers unpaid,
 * through GMessage.sendFail, unless buyPaid arms it first, and then answers through sendSuccess.
 * The tests check granted diamonds, roles, mounts, levels and VIP state, the spend events, the
 * hints on the most layer, the saved record, and that GMessage.isCanSend is true again after each
 * answer.
 */
package com.pridanor.girlsfighting.core.util;

import static com.pridanor.girlsfighting.TestGame.hinted;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pridanor.girlsfighting.TestGame;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyGameData;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.umeng.analytics.game.UMGameAgent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class GMessageTest {
	/**
	 * Taken after each start: the record the purchases change.
	 */
	private MyGameData data;
	private MyRank rank;

	@BeforeEach
	void startGame() {
		TestGame.start(false);
		data = MyData.gameData;
		// MyRank.me is static, so the mock stays in place until the next test replaces it.
		rank = mock(MyRank.class);
		MyRank.me = rank;
	}

	/**
	 * answerPaid arms one paid answer, and DesktopPlatform.send clears the flag as it uses it, so
	 * each call pays for exactly one send.
	 */
	private static void buyPaid(int pack) {
		TestGame.platform.answerPaid();
		GMessage.send(pack);
	}

	@Test
	void unpaidAnswerGrantsNothingAndLetsTheNextPurchaseGo() {
		// While the platform is being asked, something must already be on the most layer; then the
		// real send runs.
		doAnswer(invocation -> {
			assertTrue(GStage.getLayer(GLayer.most).hasChildren());
			return invocation.callRealMethod();
		}).when(TestGame.platform).send(anyInt());
		GMessage.send(GMessage.PP_DIAMOND3);
		// 50 is the fresh record's balance, and an unpaid answer leaves it as it was.
		assertEquals(50, data.getDiamond());
		assertFalse(GStage.getLayer(GLayer.most).hasChildren());
		assertTrue(GMessage.isCanSend);
		verify(TestGame.platform).updateSpend("购买_钻石x180_失败");

		// A second purchase goes through only because the first answer released the lock; its
		// failure is passed on to MyRank.me.
		GMessage.send(GMessage.PP_GIFTSoneRANK);
		verify(rank).buyLiBaoFail();
		assertEquals(50, data.getDiamond());
	}

	@Test
	void paidDiamondPackShowsTheBalanceAndIsSaved() {
		Actor oldBar = MyMainMenu.menuBar;
		try (MockedStatic<UMGameAgent> agent = mockStatic(UMGameAgent.class)) {
			buyPaid(GMessage.PP_DIAMOND3);
			// The static mock lives only inside this block, so the analytics call is checked here:
			// 15.0, a count of 1, and the menu's paySource.
			agent.verify(() -> UMGameAgent.pay(15.0, "钻石x180", 1, 15.0, MyMainMenu.paySource));
		}
		verify(TestGame.platform).updateSpend("钻石x180");
		// 50 + 180 = 230.
		assertEquals(230, data.getDiamond());
		// The menu bar is rebuilt, so a different actor now holds it.
		assertNotSame(oldBar, MyMainMenu.menuBar);
		assertTrue(hinted("获得180钻石"));
		// Reading slot 0 from disk shows the balance was written, not only held in memory.
		assertEquals(230, GRecord.readRecord(0, MyGameData.class).getDiamond());
		assertTrue(GMessage.isCanSend);
		// The one actor left on the most layer is the hint.
		assertEquals(1, GStage.getLayer(GLayer.most).getChildren().size);
	}

	@Test
	void giftPacksGrantTheRoleOrMountNotYetOwned() {
		buyPaid(GMessage.PP_GIFTSone);
		assertTrue(data.isRolePurchased_2());
		assertEquals(2, data.getRoleSelectId());
		// The hint is the pack's BUY_INFO text with the granted role's name after a comma.
		assertTrue(hinted(GMessage.BUY_INFO[GMessage.PP_GIFTSone] + ",虎牙妹妹"));

		// With role 2 owned, the second gift pack grants role 1; bought again with role 1 owned,
		// it grants mount 1, selects it and rides it.
		buyPaid(GMessage.PP_GIFTStwo);
		assertTrue(data.isRolePurchased_1());
		assertEquals(1, data.getRoleSelectId());
		assertFalse(data.isMountPurchased_1());

		buyPaid(GMessage.PP_GIFTStwo);
		assertTrue(data.isMountPurchased_1());
		assertEquals(1, data.getMountSelectId());
		assertTrue(data.isTakeMount());
		assertTrue(hinted(GMessage.BUY_INFO[GMessage.PP_GIFTStwo] + ",冰霜之灵"));
	}

	@Test
	void rankPackTellsTheRunScene() {
		buyPaid(GMessage.PP_GIFTSoneRANK);
		verify(rank).buyLibaoSuccess();
		// 50 + 188 on the fresh balance.
		assertEquals(50 + 188, data.getDiamond());
	}

	@Test
	void roleLevelCardAddsTwentyLevelsUpToEachRolesCap() {
		buyPaid(GMessage.PP_ROLEMAXRANK);
		// On a fresh record role 0 goes from 1 to 21.
		assertEquals(21, data.getRoleLev_0());
		// With levels 70, 90 and 110, adding twenty would give 90, 110 and 130; the selected role
		// stops at its cap, and only that role's level is checked.
		int[] caps = { 80, 100, 120 };
		for (int role = 0; role < 3; role++) {
			data.setRoleSelectId(role);
			data.setRoleLev_0(70);
			data.setRoleLev_1(90);
			data.setRoleLev_2(110);
			buyPaid(GMessage.PP_ROLEMAXRANK);
			int[] levels = { data.getRoleLev_0(), data.getRoleLev_1(), data.getRoleLev_2() };
			assertEquals(caps[role], levels[role]);
		}
	}

	@Test
	void everyPackCanBeBoughtAndSurvivesARestart() {
		// Actors and a sale id of 4 are set for the packs that act on them; one pack resets saleID
		// to -1.
		MyMainMenu.vipEx = new Actor();
		MyMainMenu.me.libaoTop = new Actor();
		MyMainMenu.roleOrMountgift = new Actor();
		MyMainMenu.saleID = 4;
		for (int pack = 0; pack < GMessage.BUY_NAME.length; pack++) {
			buyPaid(pack);
			// The pack's name is the failure message.
			assertTrue(GMessage.isCanSend, GMessage.BUY_NAME[pack]);
		}
		assertTrue(data.isVIP());
		assertEquals(-1, MyMainMenu.saleID);
		// start(true) keeps the save directory, so the record read back is the one the purchases
		// wrote.
		TestGame.start(true);
		MyGameData saved = MyData.gameData;
		assertTrue(saved.isMountPurchased_3());
		assertTrue(saved.isRolePurchased_4());
		assertTrue(saved.isVIP());
		assertEquals(data.getDiamond(), saved.getDiamond());
	}
}
