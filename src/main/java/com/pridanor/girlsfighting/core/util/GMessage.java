/*
 * Holds the in-game store's product catalogue and the callbacks that finish a purchase. Each
 * product is a byte constant used directly as an index into parallel arrays of names, prices, hint
 * texts and per-channel code strings. send stores the chosen index in payIndex. It then either
 * passes the index to GMain.payInter while a wait indicator is shown, or, when that interface is
 * null, completes the purchase at once through sendSuccess. sendSuccess and sendFail both read the
 * shared payIndex, remove the wait indicator, reset isCanSend and end with backRun; on success the
 * player data is also credited, a hint is shown and the record is saved.
 */
package com.pridanor.girlsfighting.core.util;

import com.pridanor.girlsfighting.GMain;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyRole;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.pridanor.girlsfighting.gameLogic.scene.MySwitch;
import com.badlogic.gdx.graphics.Color;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;

/**
 * All state is static, so only one purchase can be tracked at a time: payIndex, orderId and
 * isCanSend are shared by every caller.
 */
public class GMessage {

	/**
	 * Single-method callback type taking no arguments and returning nothing.
	 */
	public interface AndroidMessage {
		void send();
	}

	/**
	 * Each value below is both a product id and the position of that product in BUY_INFO,
	 * BUY_NAME, BUY_PRICE, BUY_INFO2 and the payCode arrays, so adding a product means adding an
	 * entry at the same position in every array.
	 */
	public static final byte PP_TYGIFTS = 0;// 体验礼包
	public static final byte PP_DIAMOND1 = 1;// 钻石x20
	public static final byte PP_DIAMOND2 = 2;// 钻石x55/x65
	public static final byte PP_DIAMOND3 = 3;// 钻石x180
	public static final byte PP_DIAMOND4 = 4;// 钻石x255
	public static final byte PP_DIAMOND5 = 5;// 钻石x900
	public static final byte PP_DIAMOND6 = 6;// 钻石x2480
	public static final byte PP_GIFTSone = 7; // 迷人美媚礼包
	public static final byte PP_GIFTStwo = 8;// 大哥大礼包
	public static final byte PP_GIFTSoneRANK = 9; // 迷人美媚礼包（排行榜）
	public static final byte PP_GIFTStwoRank = 10;// 大哥大礼包（排行榜）
	public static final byte PP_GIFTSoneGG = 11;// 迷人美媚礼包（概念版）
	public static final byte PP_GIFTStwoGG = 12;// 大哥大礼包（概念版）
	/**
	 * These values are declared out of numeric order; the arrays are ordered by value, so index 23
	 * is the first compensation entry even though it appears here before 13.
	 */
	public static final byte PP_DiamondCompensation1 = 23;// 钻石补偿（20钻石）
	public static final byte PP_DiamondCompensation2 = 24;// 钻石补偿（55/65钻石）
	public static final byte PP_DiamondCompensation3 = 25;// 钻石补偿（180钻石）
	public static final byte PP_DiamondCompensation4 = 26;// 钻石补偿（255钻石）
	/**
	 * Ids 13 to 18 have no case in sendSuccess, so buying them runs only the shared steps there:
	 * price bookkeeping, statistics, sound, hint and save.
	 */
	public static final byte PP_ROLEMAXmbys = 13;// 强力升级
	public static final byte PP_ROLEMAXsl = 14; // 强力升级
	public static final byte PP_ROLEMAXbly = 15; // 强力升级
	public static final byte PP_ZUOJIMAXytds = 16; // 强力升级
	public static final byte PP_ZUOJIMAXgttq = 17; // 强力升级
	public static final byte PP_ZUOJIMAXlosw = 18; // 强力升级
	public static final byte PP_ROLEMAXRANK = 19;// 角色成长卡
	public static final byte PP_TeHuiLibao = 20;// 特惠礼包
	public static final byte PP_TeHuiLibaoRANK = 21;// 特惠礼包Rank
	public static final byte PP_TeHuiLibaoGG = 22;// 特惠礼包概念版
	/**
	 * Id 30 also has no case in sendSuccess and gets only the shared steps.
	 */
	public static final byte PP_WeiXinLiBao = 30;// 微信礼包
	public static final byte PP_GGHuoDongLiBao = 31;// 概念礼包
	public static final byte PP_GGVIP = 32;// 女神
	public static final byte PP_GGRoles = 33;// 奥特曼大礼包
	public static final byte PP_GGMounts = 34;// 坐骑大礼包
	public static final byte PP_FIVETEEN = 35;// 风之子礼包
	public static final byte PP_FIVETEEN_RANK = 36;// 风之子礼包
	public static final byte PP_NEWHAND_BOX=37;//新手礼包
	public static final byte PP_TYGIFTSGG=28;// 通用礼包概念版本
	public static final byte PP_TYGIFTSRank=29;// 通用礼包Rank版本
	public static final byte pp_TYLBCompensation=27;// 通用礼包补偿
	/**
	 * Short text shown in the success hint, looked up as BUY_INFO[payIndex]. The MySwitch
	 * ternaries in this and the following initializers are evaluated once, when GMessage is first
	 * initialized, so later changes to those flags do not alter the array contents.
	 */
	public static final String[] BUY_INFO = { 
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",// YYLB
			"获得20钻石",
			MySwitch.isHuaWei ?"获得55钻石" :"获得65钻石",
			"获得180钻石",
			"获得255钻石",
			"获得900钻石",
			"获得2480钻石",
			"188钻,8888金,10能量5终极冲刺5护盾5生命接力",
			"钻石x410,金币x5000",
			"188钻,8888金,10能量5终极冲刺5护盾5生命接力",
			"钻石x410,金币x5000",
			"188钻,8888金,10能量5终极冲刺5护盾5生命接力",
			"钻石x410,金币x5000",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得20钻石",
			MySwitch.isHuaWei ?"获得55钻石" :"获得65钻石",
			"获得180钻石",
			"获得255钻石",
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",// YYLB
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",// YYLB
			"25钻,6500金币,终极冲刺x1,护盾x1,生命接力x2",// YYLB
			"100钻,3000金币,5能量",
			"188钻,8888金,10能量5终极冲刺5护盾5生命接力",
			"开通VIP特权!",
			"获得奥特曼大礼包！",
			"获得坐骑大礼包！",
			"150钻,5000金,5能量5终极冲刺5护盾2生命接力",
			"150钻,5000金,5能量5终极冲刺5护盾2生命接力",
			"10钻,1000金"
	};
	/**
	 * Display names, used to build the statistics labels in sendFail and sendSuccess, for example
	 * "购买_" + BUY_NAME[1] + "_成功" for the 20-diamond pack.
	 */
	public static final String[] BUY_NAME = { 
		MySwitch.isYYLB ? "一元礼包" : "体验礼包", 
		"钻石x20",
		MySwitch.isHuaWei ?"钻石x55" :"钻石x65",
		"钻石x180",
		"钻石x255",
		"钻石x900",
		"钻石x2480",
		"迷人美媚礼包",
		"大哥大礼包",
		"迷人美媚礼包",
		"大哥大礼包",
		"迷人美媚礼包",
		"大哥大礼包",
		"强力升级",
		"强力升级",
		"强力升级",
		"强力升级",
		"强力升级",
		"强力升级",
		"强力升级",
		"特惠礼包",
		"特惠礼包",
		"特惠礼包",
		"钻石x20",
		MySwitch.isHuaWei ?"钻石x55" :"钻石x65",
		"钻石x180",
		"钻石x255",
		MySwitch.isYYLB ? "一元礼包" : "体验礼包",
		MySwitch.isYYLB ? "一元礼包" : "体验礼包",
		MySwitch.isYYLB ? "一元礼包" : "体验礼包",  
		"微信礼包",  
		"迷人美媚礼包",  
		"VIP特权",  
		"奥特曼大礼包", 
		"坐骑大礼包",
		"风之子礼包",
		"风之子礼包",
		"新手礼包" };
	/**
	 * Price per product as a float, so the last entry can be 0.1; sendSuccess adds
	 * BUY_PRICE[payIndex] to both the daily pay total and the total spend. Example: PP_DIAMOND3
	 * adds 15 to each.
	 */
	public static final float[] BUY_PRICE = { 
		MySwitch.isHuaWei? 5 : 6,
		2,
		MySwitch.isHuaWei? 5 : 6, 
		15, 
		20, 
		68, 
		168, 
		19,
		29,
		19,
		29,
		19,
		29,
		30,
		30,
		30,
		30,
		30,
		30,
		30,
		10,
		10,
		10,
		2,
		MySwitch.isHuaWei? 5 : 6,
		15,
		20,
		MySwitch.isHuaWei? 5 : 6,
		MySwitch.isHuaWei? 5 : 6,
		MySwitch.isHuaWei? 5 : 6,
		MySwitch.isHuaWei? 5 : 6, 
		19, 
		8, 
		20, 
		15,  
		15,
		15,
		0.1f };
	/**
	 * Integer amounts indexed by the same product ids but kept separately from BUY_PRICE; the
	 * first entry is 100 where BUY_PRICE has 5 or 6, so the two arrays do not share a unit.
	 */
	public static final int[] BUY_PRICE_UUC = { 
		100,
		200,
		600,
		1500,
		2000,
		6800,
		16800,
		2500,
		3000,
		2500,
		3000,
		2500,
		3000,
		3000,
		3000,
		3000,
		3000,
		3000,
		3000,
		3000,
		1000,
		1000,
		1000,
		200,
		600,
		1500,
		2000,
		100,
		100,
		100,
		600,
		2500,
		600,
		2000,
		1500 };

	/**
	 * Built in send after the payment call has been dispatched.
	 */
	static public String orderId;
	/**
	 * Set by send on every call, even when isCanSend blocks the purchase; sendSuccess, sendFail
	 * and backRun all branch on it.
	 */
	static public int payIndex;
	/**
	 * Longer, sentence-style variant of BUY_INFO with the same indexing; its texts are not always
	 * identical to BUY_INFO, for example index 0 lists x20 diamonds where BUY_INFO lists 25.
	 */
	public static final String[] BUY_INFO2 = { 
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",// YYLB
			"获得20钻石。",
			MySwitch.isHuaWei ?"获得55钻石。" : "获得65钻石。",
			"获得180钻石。",
			"获得255钻石。",
			"获得900钻石。",
			"获得2480钻石。",
			"获得钻石x188,金币x8888,能量x10,终极冲刺x5,护盾x5,生命接力x5。",
			"获得钻石x410,金币x5000。",
			"获得钻石x188,金币x8888,能量x10,终极冲刺x5,护盾x5,生命接力x5。",
			"获得钻石x410,金币x5000。",
			"获得钻石x188,金币x8888,能量x10,终极冲刺x5,护盾x5,生命接力x5。",
			"获得钻石x410,金币x5000。",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"升20级！获得3000金币！",
			"获得钻石x100,金币x3000,能量x5。",
			"获得钻石x100,金币x3000,能量x5。",
			"获得钻石x100,金币x3000,能量x5。",
			"获得20钻石。",
			MySwitch.isHuaWei ?"获得55钻石。" : "获得65钻石。",
			"获得180钻石。",
			"获得255钻石。",
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",// YYLB
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",// YYLB
			"获得钻石x20,金币x5000,终极冲刺x1,护盾x1,生命接力x1。",// YYLB
			"获得钻石x100,金币x3000,能量x5。",
			"获得钻石x188,金币x8888,能量x10,终极冲刺x5,护盾x5,生命接力x5。",
			"开通VIP特权!",
			"获得奥特曼大礼包！",
			"获得坐骑大礼包！",
			"获得钻石x150,金币x5000,能量x5,终极冲刺x5,护盾x5,生命接力x2。",
			"获得钻石x150,金币x5000,能量x5,终极冲刺x5,护盾x5,生命接力x2。",
			"获得钻石x10,金币x1000" };
	/**
	 * Per-product code strings for one payment channel, indexed like the other arrays. Several
	 * entries are empty, such as indices 5, 6 and 13 to 22, and the entry for id 37 is the last
	 * one.
	 */
	public static final String[] payCodeLT = {
			"015",
			"011",
			"012",
			"013",
			"014",
			"",
			"",
			"010",
			"009",
			"010",
			"009",
			"010",
			"009",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			"011",
			"012",
			"013",
			"014",
			"015",
			"015",
			"015",
			"",
			"010",
			"016",
			"",
			"",
			"风之子礼包",
			"风之子礼包",
			"025"// 新手礼包
	};
	/**
	 * Code strings for another channel with the same layout as payCodeLT: the same positions are
	 * empty, and the two diamond ids and their compensation ids share a code, for example indices
	 * 1 and 23.
	 */
	public static final String[] payCode = { 
		"007",
		"003", 
		"004", 
		"005", 
		"006", 
		"",
		"",
		"002",
		"001",
		"002",
		"001",
		"002",
		"001",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"003",
		"004",
		"005",
		"006",
		"007",
		"007",
		"007",
		"",
		"002",
		"008",
		"",
		"",
		"风之子礼包",
		"风之子礼包",
		"009"
		};
	/**
	 * Same per-product layout again, with codes for a third channel.
	 */
	public static final String[] payCodeDX = {
		"TOOL7",
		"TOOL3",
		"TOOL4",
		"TOOL5",
		"TOOL6",
		"",
		"",
		"TOOL2",
		"TOOL1",
		"TOOL2",
		"TOOL1",
		"TOOL2",
		"TOOL1",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"TOOL3",
		"TOOL4",
		"TOOL5",
		"TOOL6",
		"TOOL7",
		"TOOL7",
		"TOOL7",
		"",
		"TOOL2",
		"TOOL8",
		"",
		"",
		"风之子礼包",
		"风之子礼包",
		"TOOL9"// 新手礼包
		};
	
	/**
	 * Same per-product layout, but declared without final, so callers can reassign the whole
	 * array.
	 */
	public static String[] payCodeZwm = { "7", "3", "4", "5", "6", "","",
		"2",
		"1",
		"2",
		"1",
		"2",
		"1",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"3",
		"4",
		"5",
		"6",
		"7",
		"7", 
		"7",
		"",
		"2",
		"8",
		"",
		"",
		"",
		"",
		"9" };
	
	// B 方案下，购买结束后恢复对应界面的流程
	private static void backRun() {
		// Nothing is restored unless this flag is set, and even then only the four main-menu gift
		// ids and the two rank gift ids have a follow-up.
		if (MyMainMenu.isCaseB) {
			switch (payIndex) {
			case PP_GIFTSone:// 迷人美媚礼包
			case PP_GIFTStwo:// 大哥大礼包
			case PP_GIFTSoneGG:
			case PP_GIFTStwoGG:
				// The main-menu gift ids restart the main menu through its beginRun.
				MyMainMenu.me.beginRun();
				break;
			case PP_GIFTSoneRANK:
			case PP_GIFTStwoRank:
				// The rank gift ids hand control back to the rank screen instead.
				MyRank.cosBrun();
				break;

			}
		}
	}

	public static boolean isShowPay = false;
	/**
	 * Defaults to true, unlike isShowPay.
	 */
	public static boolean isShowPayCg = true;

	/**
	 * Returns the private cost field; nothing in this class writes that field.
	 */
	public static int getCost() {
		return GMessage.cost;
	}

	private static int cost;
	/**
	 * send starts a purchase only while this is true; both sendFail and sendSuccess set it back to
	 * true as their last state change.
	 */
	public static boolean isCanSend = true;

	public static void send(int index) {
		// payIndex is written before the gate check, so a blocked call still replaces the index
		// that the next callback will read.
		payIndex = index;
		if (isCanSend) {
			if (GMain.payInter != null) {
				// The wait indicator added here is removed at the start of both sendSuccess and
				// sendFail.
				MyMainMenu.addWait();
				GMain.payInter.send(payIndex);
			} else {
				// With no payment interface, the purchase is granted immediately and
				// synchronously, so sendSuccess runs before orderId below is rebuilt.
				sendSuccess();
			}
			// Concatenates the player name with year, month + 1 (Calendar.MONTH counts from 0),
			// day, hour, minute and second, none of them zero-padded, then appends the text of a
			// random double in [0, 1).
			orderId = MyData.gameData.getPlayerName() + Calendar.getInstance().get(Calendar.YEAR)
					+ (Calendar.getInstance().get(Calendar.MONTH) + 1) + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
					+ Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + Calendar.getInstance().get(Calendar.MINUTE)
					+ Calendar.getInstance().get(Calendar.SECOND) + Math.random(); // 保证订单号唯一
		}
	}

	public static void sendFail() {
		// Runs before any other step so that the wait indicator is gone even if a later step
		// throws.
		MyMainMenu.removeWait();
		// Only the rank-screen products notify the rank screen of the failure; every other id
		// falls through to backRun.
		switch (payIndex) {
		case PP_GIFTSoneRANK:
		case PP_GIFTStwoRank:
		case PP_TeHuiLibaoRANK:
		case PP_TYGIFTSRank:
		case PP_FIVETEEN_RANK:
			MyRank.me.buyLiBaoFail();
			break;
		}
		backRun();
		// The label combines the product name and the outcome, for example "购买_钻石x20_失败" for index
		// 1.
		if (MySwitch.isStatistics)
			GMain.payInter
					.updateSpend("购买_" + BUY_NAME[payIndex] + "_失败");
		isCanSend = true;
	}

	public static void sendSuccess() {
		// Steps run in a fixed order: remove the wait indicator, add the price to the totals, send
		// statistics, apply the per-product grant, play the sound, show the hint, save, and
		// finally reset isCanSend and call backRun.
		MyMainMenu.removeWait();
		// Daily pay is increased by the float price, for example 0.1 for PP_NEWHAND_BOX.
		MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
		// Collects the name of a role or mount granted for the first time, prefixed by a comma,
		// and is appended to the hint at the end; it stays empty when nothing new is unlocked.
		String str = "";
		if (MySwitch.isStatistics) {
			GMain.payInter.updateSpend(BUY_NAME[payIndex]);
			// Reports the payment through the Umeng game agent, using the price as both the amount
			// and the unit price, with a quantity of 1 and the menu's paySource.
			UMGameAgent.pay(BUY_PRICE[payIndex], BUY_NAME[payIndex], 1, BUY_PRICE[payIndex], MyMainMenu.paySource);
			GMain.payInter.updateSpend("购买_" + BUY_NAME[payIndex] + "_成功");
		}

		// Total spend accumulates every successful purchase, including the compensation ids.
		MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + BUY_PRICE[payIndex]);

		switch (payIndex) {
		case PP_TYGIFTS:// 体验礼包
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 25);
			MyData.gameData.setGold(MyData.gameData.getGold() + 6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
			MyData.gameData.setShield(MyData.gameData.getShield() + 1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
			MyData.gameData.setBuyTiYanLiBao(true);
			// This case saves the record straight away, and the record is saved again after the
			// switch.
			GRecord.writeRecord(0, MyData.gameData);
			// The top layer is cleared and the menu bar rebuilt, so the bar shows the new totals.
			GStage.clearLayer(GLayer.top);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND1:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			// Every plain diamond pack removes the menu bar and builds a new one so the diamond
			// count on screen is refreshed.
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND2:
			// The amount must follow the same flag that produced the "55"/"65" text in
			// BUY_INFO[2].
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + (MySwitch.isHuaWei ?55 :65));
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND4:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND5:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 900);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND6:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2480);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_GIFTSone:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 188);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			MyMainMenu.saveMedalData(9, 0);
			// With isAddTenLibao set, the bonus is mount 1; otherwise it is role 2, which also
			// becomes the selected role. In both branches, a bonus that is already owned is
			// skipped without any substitute.
			if (MySwitch.isAddTenLibao) {
				if (MyData.gameData.isMountPurchased_1()) {

				} else {
					MyMainMenu.me.buyMount(new MyMount(1, 1));
					MyMainMenu.saveMedalData(20, 0);
					MyData.gameData.setMountPurchased_1(true);
				}
			} else {
				if (MyData.gameData.isRolePurchased_2()) {
				} else {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
					MyData.gameData.setRoleSelectId(2);
					str = ",虎牙妹妹";
				}
			}
			// libaoTop is removed from the most layer here, while PP_GIFTStwo removes it from the
			// top layer.
			if (MyMainMenu.me.libaoTop != null) {
				GStage.removeActor(GLayer.most, MyMainMenu.me.libaoTop);
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_GIFTStwo:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 410);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			// The unlock is tried only when isAddTenLibao is false: role 1 comes first; if it is
			// already owned, mount 1 is granted, selected and taken. Example: owning role 1 but
			// not mount 1 makes the hint BUY_INFO[8] + ",冰霜之灵".
			if (!MySwitch.isAddTenLibao) {
				if (MyData.gameData.isRolePurchased_1()) {
					if (MyData.gameData.isMountPurchased_1()) {

					} else {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						MyData.gameData.setMountSelectId(1);
						MyData.gameData.setTakeMount(true);
						str = ",冰霜之灵";
					}
				} else {
					MyData.gameData.setRolePurchased_1(true);
					MyRole role = new MyRole(1, 1, 0);
					MyData.gameData.setRoleSelectId(1);
					str = ",大哥";
					// This call passes a second, null argument, unlike the single-argument
					// buyRoleSuccess calls in the other cases.
					MyMainMenu.me.buyRoleSuccess(role, null);
				}
			}
			if (MyMainMenu.me.libaoTop != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// The rank version grants the same items and sets the same ownership flags, but calls
		// neither buyMount nor buyRoleSuccess and does not change the selected role; it reports
		// success to the rank screen instead of rebuilding the menu bar.
		case PP_GIFTSoneRANK:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 188);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			MyMainMenu.saveMedalData(9, 0);
			if (MySwitch.isAddTenLibao) {
				if (MyData.gameData.isMountPurchased_1()) {
				} else {
					// Only the medal and the ownership flag are recorded; no mount object is built
					// on this path.
					MyMainMenu.saveMedalData(20, 0);
					MyData.gameData.setMountPurchased_1(true);
				}
			} else {
				if (MyData.gameData.isRolePurchased_2()) {
				} else {
					MyData.gameData.setRolePurchased_2(true);
					str = ",虎牙妹妹";
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// Same role-then-mount order as PP_GIFTStwo, limited to ownership flags, medal and hint
		// text.
		case PP_GIFTStwoRank:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 410);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			if (!MySwitch.isAddTenLibao) {
				if (MyData.gameData.isRolePurchased_1()) {
					if (MyData.gameData.isMountPurchased_1()) {

					} else {
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						str = ",冰霜之灵";
					}
				} else {
					MyData.gameData.setRolePurchased_1(true);
					str = ",大哥";
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// The GG version follows PP_GIFTSone's rewards but leaves the menu bar as it is, and it
		// saves medal 9 only after the bonus has been handled.
		case PP_GIFTSoneGG:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 188);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			if (MySwitch.isAddTenLibao) {
				if (MyData.gameData.isMountPurchased_1()) {

				} else {
					MyMainMenu.me.buyMount(new MyMount(1, 1));
					MyMainMenu.saveMedalData(20, 0);
					MyData.gameData.setMountPurchased_1(true);
				}
			} else {
				if (MyData.gameData.isRolePurchased_2()) {
				} else {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
					MyData.gameData.setRoleSelectId(2);
					str = ",虎牙妹妹";
				}
			}
			if (MyMainMenu.me.libaoTop != null) {
				GStage.removeActor(GLayer.most, MyMainMenu.me.libaoTop);
			}
			MyMainMenu.saveMedalData(9, 0);
			break;
		// Follows PP_GIFTStwo's order, including selecting and taking mount 1, but without a menu
		// bar rebuild.
		case PP_GIFTStwoGG:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 410);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			if (!MySwitch.isAddTenLibao) {
				if (MyData.gameData.isRolePurchased_1()) {
					if (MyData.gameData.isMountPurchased_1()) {

					} else {
						MyMainMenu.me.buyMount(new MyMount(1, 1));
						MyMainMenu.saveMedalData(20, 0);
						MyData.gameData.setMountPurchased_1(true);
						MyData.gameData.setMountSelectId(1);
						MyData.gameData.setTakeMount(true);
						str = ",冰霜之灵";
					}
				} else {
					MyData.gameData.setRolePurchased_1(true);
					MyRole role = new MyRole(1, 1, 0);
					MyData.gameData.setRoleSelectId(1);
					str = ",大哥";
					MyMainMenu.me.buyRoleSuccess(role, null);
				}
			}
			if (MyMainMenu.me.libaoTop != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
			}
			break;
		case PP_ROLEMAXRANK:
			// Adds 20 levels to the selected role only, capped at 80, 100 or 120 for roles 0, 1
			// and 2. Example: role 1 at level 90 becomes min(100, 110) = 100. Any other selected
			// role id gets no level change.
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0() + 20));
				break;
			case 1:
				MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1() + 20));
				break;
			case 2:
				MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2() + 20));
				break;
			}
			// The gift count is checked before the active value is raised, so 550 gives one extra
			// gift and ends at 600, while 600 gives none and stays at 600.
			if(MyData.gameData.getActiveValue()<600){
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			}
			MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue() + 100, 600));
			MyMainMenu.saveMedalData(13, 0);
			MyMainMenu.saveMedalData(15, 0);
			MyMainMenu.saveMedalData(17, 0);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			break;
		case PP_TeHuiLibao:// 特惠礼包
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			// Role 1 is flagged and passed to buyRoleSuccess even if it is already owned; this
			// case has no ownership check.
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(9, 0);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Same rewards as PP_TeHuiLibao, but without the buyRoleSuccess call or menu rebuild, and
		// the rank screen is told of the success.
		case PP_TeHuiLibaoRANK:// 特惠礼包Rank
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(9, 0);
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_TeHuiLibaoGG:// 特惠礼包概念版
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(9, 0);
			break;
		// The compensation ids only add diamonds; they leave the menu bar untouched.
		case PP_DiamondCompensation1:// 加20钻石
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			break;
		case PP_DiamondCompensation2:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + (MySwitch.isHuaWei ?55 :65));
			break;
		case PP_DiamondCompensation3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
			break;
		case PP_DiamondCompensation4:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
			break;
		// Grants the same amounts as PP_TYGIFTSRank and additionally unlocks, selects and takes
		// mount 0 when it is not yet owned.
		case pp_TYLBCompensation:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
				MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
				MyData.gameData.setShield(MyData.gameData.getShield() + 1);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
				MyData.gameData.setBuyTiYanLiBao(true);
				if (MyData.gameData.isMountPurchased_0()) {
				} else {
					MyMainMenu.me.buyMount(new MyMount(0, 1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					str = ",亚特迪斯";
				}
				break;
		// Same amounts as PP_TYGIFTS, but only the top layer is cleared; the menu bar is not
		// rebuilt and no early save happens.
		case PP_TYGIFTSGG:// 通用礼包概念
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 25);
			MyData.gameData.setGold(MyData.gameData.getGold() + 6500);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
			MyData.gameData.setShield(MyData.gameData.getShield() + 1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
			MyData.gameData.setBuyTiYanLiBao(true);
			GStage.clearLayer(GLayer.top);
			break;
		case PP_TYGIFTSRank:// 通用礼包Rank
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
			MyData.gameData.setShield(MyData.gameData.getShield() + 1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
			MyData.gameData.setBuyTiYanLiBao(true);
			// Mount 0 is flagged as owned only when isYDUser is set; no mount object is created
			// and it is not selected.
			if (MySwitch.isYDUser) {
				if (MyData.gameData.isMountPurchased_0()) {
				} else {
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					str = ",亚特迪斯";
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_GGHuoDongLiBao:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 188);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			// On the first purchase, role 1 is unlocked, or role 2 if role 1 is already owned, and
			// isBuyGGHDLibao is then set. On later purchases only role 2 is tried. Each unlock
			// also selects that role.
			if (!MyData.gameData.isBuyGGHDLibao()) {
				if (!MyData.gameData.isRolePurchased_1()) {
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
					MyMainMenu.saveMedalData(14, 0);
					MyData.gameData.setRoleSelectId(1);
					str = ",赛罗奥特曼";
				} else if (!MyData.gameData.isRolePurchased_2()) {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16, 0);
					MyData.gameData.setRoleSelectId(2);
					str = ",贝利亚奥特曼";
					// The sale is cleared only when sale 4 is the active one.
					if (MyMainMenu.saleID == 4)
						MyMainMenu.me.clearSale();
				}
				MyData.gameData.setisBuyGGHDLibao(true);
			} else {
				if (MyData.gameData.isRolePurchased_2()) {
				} else {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16, 0);
					MyData.gameData.setRoleSelectId(2);
					str = ",贝利亚奥特曼";
					if (MyMainMenu.saleID == 4)
						MyMainMenu.me.clearSale();
				}
			}
			MyMainMenu.saveMedalData(9, 0);
			break;
		case PP_GGVIP:// VIP成功
			MyData.gameData.setVIP(true);
			// The VIP panel is rebuilt only if it currently exists; otherwise only the flag
			// changes.
			if (MyMainMenu.vipEx != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.vipEx);
				MyMainMenu.initVIP();
			}
			// This extra label is sent in addition to the generic labels sent earlier in this
			// method.
			if (MySwitch.isStatistics)
				GMain.payInter.updateSpend("1礼包_vip女神_购买成功");
			break;
		case PP_GGRoles:
			// Flags roles 1 to 4 as owned without calling buyRoleSuccess or changing the selected
			// role.
			MyData.gameData.setRolePurchased_1(true);
			MyData.gameData.setRolePurchased_2(true);
			MyData.gameData.setRolePurchased_3(true);
			MyData.gameData.setRolePurchased_4(true);
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(16, 0);
			if (MyMainMenu.roleOrMountgift != null)
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			if(MyMainMenu.saleID==4)
				MyMainMenu.me.clearSale();
			
			break;
		case PP_GGMounts:
			// Flags mounts 0 to 3 as owned and clears the sale only when sale 5 is active.
			MyData.gameData.setMountPurchased_0(true);
			MyData.gameData.setMountPurchased_1(true);
			MyData.gameData.setMountPurchased_2(true);
			MyData.gameData.setMountPurchased_3(true);
			MyMainMenu.saveMedalData(18, 0);
			MyMainMenu.saveMedalData(20, 0);
			MyMainMenu.saveMedalData(22, 0);
			if (MyMainMenu.roleOrMountgift != null)
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			if(MyMainMenu.saleID==5)
				MyMainMenu.me.clearSale();

			break;
		case PP_FIVETEEN:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			// The role is flagged only if not yet owned; a repeat purchase still gives all the
			// other items but leaves str empty.
			if(!MyData.gameData.isRolePurchased_4()){
				MyData.gameData.setRolePurchased_4(true);
				str = ",风之子";
			}else{
			}
			// The plain version rebuilds the menu bar, while the rank version below notifies the
			// rank screen.
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_FIVETEEN_RANK:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 150);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			MyData.gameData.setShield(MyData.gameData.getShield() + 5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 5);
			if(!MyData.gameData.isRolePurchased_4()){
				MyData.gameData.setRolePurchased_4(true);
				str=",风之子";
			}else{
			}
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_NEWHAND_BOX:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
			MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
			MyData.gameData.setBuyXSLB(true);
			GRecord.writeRecord(0, MyData.gameData);
			GStage.clearLayer(GLayer.top);
			// Which refresh runs depends on the menu's modelType: 1 rebuilds the menu bar, and any
			// other value updates the title button.
			if (MyMainMenu.modelType == 1) {
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
			} else {
				MyMainMenu.updateTitleBtn();
			}
			break;
		}
		GSound.playSound("u_shoping.ogg");
		
		// The hint text is the catalogue line plus any unlock suffix, for example
		// "钻石x410,金币x5000,大哥" after a first PP_GIFTStwo purchase.
		MyMainMenu.hint(BUY_INFO[payIndex] + str, MyLoadAssets.tipsFont, new Color(1, 1, 1, 1), 60);
		// The save happens after every grant and hint, so a crash before this line loses the grant
		// from the stored record.
		GRecord.writeRecord(0, MyData.gameData);
		// isCanSend is re-enabled before backRun, so a purchase started from the restored screen
		// is not blocked.
		isCanSend = true;
		backRun();
	}
}
