/*
 * Holds the player's record as plain fields that GRecord turns into JSON and back. libgdx Json
 * writes and reads the private fields by name, so a renamed field is not read from saves made
 * before the rename. A save that lacks a field leaves that field's initial value, since the object
 * is built with the no-arg constructor first. Getters and setters only read and change this
 * object; nothing here writes it to disk.
 */
package com.pridanor.girlsfighting.gameLogic;

/** The player's record: balances, owned and chosen roles and mounts, their levels and medal progress. */
public class MyGameData {
	/**
	 * Has no setter, so it stays "player" unless a save holds another name.
	 */
	private String playerName = "player";
	/**
	 * A new record starts with 5000 gold and 50 diamonds.
	 */
	private int gold = 5000;
	private int diamond = 50;
	private int power = 0;
	private int shield = 0;
	private int openRelay = 0;
	private int openDeathFly = 0;
	private float dayPay;
	/**
	 * Kept as float, so fractional amounts survive the JSON round trip.
	 */
	private float spendRMB;
	private int activeValue;
	private int giftNum;
	private int roleSelectId;
	private int roleLev_0 = 1;
	private int roleLev_1 = 1;
	private int roleLev_2 = 1;
	/**
	 * Every purchase flag starts false in a new record.
	 */
	private boolean rolePurchased_1;
	private boolean rolePurchased_2;
	private boolean rolePurchased_3;
	private boolean rolePurchased_4;
	private int mountSelectId;
	private boolean takeMount;
	/**
	 * Mount levels start at 1 because MyMount.setLevelData reads row level - 1: a level of 1 picks
	 * the first row, and 0 would index -1.
	 */
	private int mountLev_0 = 1;
	private int mountLev_1 = 1;
	private int mountLev_2 = 1;
	private int mountLev_3 = 1;
	private boolean mountPurchased_0;
	private boolean mountPurchased_1;
	private boolean mountPurchased_2;
	private boolean mountPurchased_3;
	private boolean buyTiYanLiBao;
	private boolean buyXSLB;
	private boolean buyGGHDLibao;
	/**
	 * The field is named VIP in uppercase, so that is its JSON key too.
	 */
	private boolean VIP;
	/** Progress of each medal, by medal id. */
	private int[] medal = new int[24];

	public String getPlayerName() {
		return playerName;
	}
	public int getGold() {
		return gold;
	}
	/**
	 * Stores the value as given, so the caller decides whether a balance may drop below zero; for
	 * example, setGold(getGold() - 6000) on a new record stores -1000.
	 */
	public void setGold(int gold) {
		this.gold = gold;
	}
	public int getDiamond() {
		return diamond;
	}
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public int getShield() {
		return shield;
	}
	public void setShield(int shield) {
		this.shield = shield;
	}
	public int getOpenRelay() {
		return openRelay;
	}
	public void setOpenRelay(int openRelay) {
		this.openRelay = openRelay;
	}
	public int getOpenDeathFly() {
		return openDeathFly;
	}
	public void setOpenDeathFly(int openDeathFly) {
		this.openDeathFly = openDeathFly;
	}
	public float getDayPay() {
		return dayPay;
	}
	public void setDayPay(float dayPay) {
		this.dayPay = dayPay;
	}
	public float getSpendRMB() {
		return spendRMB;
	}
	public void setSpendRMB(float spendRMB) {
		this.spendRMB = spendRMB;
	}
	public int getActiveValue() {
		return activeValue;
	}
	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}
	public int getGiftNum() {
		return giftNum;
	}
	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}
	public int getRoleSelectId() {
		return roleSelectId;
	}
	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}
	public int getRoleLev_0() {
		return roleLev_0;
	}
	public void setRoleLev_0(int roleLev_0) {
		this.roleLev_0 = roleLev_0;
	}
	public int getRoleLev_1() {
		return roleLev_1;
	}
	public void setRoleLev_1(int roleLev_1) {
		this.roleLev_1 = roleLev_1;
	}
	public int getRoleLev_2() {
		return roleLev_2;
	}
	public void setRoleLev_2(int roleLev_2) {
		this.roleLev_2 = roleLev_2;
	}
	public boolean isRolePurchased_1() {
		return rolePurchased_1;
	}
	public void setRolePurchased_1(boolean rolePurchased_1) {
		this.rolePurchased_1 = rolePurchased_1;
	}
	public boolean isRolePurchased_2() {
		return rolePurchased_2;
	}
	public void setRolePurchased_2(boolean rolePurchased_2) {
		this.rolePurchased_2 = rolePurchased_2;
	}
	public void setRolePurchased_3(boolean rolePurchased_3) {
		this.rolePurchased_3 = rolePurchased_3;
	}
	public boolean isRolePurchased_4() {
		return rolePurchased_4;
	}
	public void setRolePurchased_4(boolean rolePurchased_4) {
		this.rolePurchased_4 = rolePurchased_4;
	}
	public int getMountSelectId() {
		return mountSelectId;
	}
	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}
	public boolean isTakeMount() {
		return takeMount;
	}
	public void setTakeMount(boolean takeMount) {
		this.takeMount = takeMount;
	}
	public int getMountLev_0() {
		return mountLev_0;
	}
	public void setMountLev_0(int mountLev_0) {
		this.mountLev_0 = mountLev_0;
	}
	public int getMountLev_1() {
		return mountLev_1;
	}
	public void setMountLev_1(int mountLev_1) {
		this.mountLev_1 = mountLev_1;
	}
	public int getMountLev_2() {
		return mountLev_2;
	}
	public void setMountLev_2(int mountLev_2) {
		this.mountLev_2 = mountLev_2;
	}
	public int getMountLev_3() {
		return mountLev_3;
	}
	public void setMountLev_3(int mountLev_3) {
		this.mountLev_3 = mountLev_3;
	}
	public boolean isMountPurchased_0() {
		return mountPurchased_0;
	}
	public void setMountPurchased_0(boolean mountPurchased_0) {
		this.mountPurchased_0 = mountPurchased_0;
	}
	public boolean isMountPurchased_1() {
		return mountPurchased_1;
	}
	public void setMountPurchased_1(boolean mountPurchased_1) {
		this.mountPurchased_1 = mountPurchased_1;
	}
	public boolean isMountPurchased_2() {
		return mountPurchased_2;
	}
	public void setMountPurchased_2(boolean mountPurchased_2) {
		this.mountPurchased_2 = mountPurchased_2;
	}
	public boolean isMountPurchased_3() {
		return mountPurchased_3;
	}
	public void setMountPurchased_3(boolean mountPurchased_3) {
		this.mountPurchased_3 = mountPurchased_3;
	}
	public void setBuyTiYanLiBao(boolean buyTiYanLiBao) {
		this.buyTiYanLiBao = buyTiYanLiBao;
	}
	public void setBuyXSLB(boolean buyXSLB) {
		this.buyXSLB = buyXSLB;
	}
	public boolean isBuyGGHDLibao() {
		return buyGGHDLibao;
	}
	/**
	 * Saving goes through the field buyGGHDLibao, not through this setter's name.
	 */
	public void setisBuyGGHDLibao(boolean buyGGHDLibao) {
		this.buyGGHDLibao = buyGGHDLibao;
	}
	public boolean isVIP() {
		return VIP;
	}
	public void setVIP(boolean VIP) {
		this.VIP = VIP;
	}
	/**
	 * Returns the live array, so MyMainMenu.saveMedalData changes the record in place. A new
	 * record has 24 slots, ids 0 to 23, while a loaded record has the length that was saved.
	 */
	public int[] getMedal() {
		return medal;
	}
}
