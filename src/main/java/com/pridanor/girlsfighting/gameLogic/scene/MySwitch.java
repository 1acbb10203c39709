package com.pridanor.girlsfighting.gameLogic.scene;

/** Build switches. */
public class MySwitch {
	public static final boolean isHuaWei = false;
	public static final boolean isYYLB = false;
	/** Purchases and spending are reported to the platform and the analytics. */
	public static final boolean isStatistics = true;
	public static final boolean isAddTenLibao = false;
	public static final boolean isYDUser = false;
	/** The signature check against the licence server is in force. */
	public static final boolean isCheckKey = true;
}
