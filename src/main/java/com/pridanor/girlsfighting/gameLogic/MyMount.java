/*
 * Copies one mount's fixed values from MyData.mountData at construction; setLevelData then copies
 * the ten columns of a level's row into fields. The getters only return those copies, so calling
 * setLevelData again switches the mount to another level in place. MyData.load must have run
 * first.
 */
package com.pridanor.girlsfighting.gameLogic;

/** A mount at a level, with that level's values from the mount data. */
public class MyMount {
	private int id;
	private int level;
	private int levelMax;
	private int buyCost;
	private String cname;
	private int speedRate;
	private int coinPercent;
	private int scorePercent;
	private float magnetTime;
	private int goldFrequently;
	private float powerTime;
	private float rushTime;
	private float escalatorTime;
	private int upCost;
	private int upCostType;
	private MyMountData mountData;

	public MyMount(int id, int level) {
		this.id = id;
		// An id without data gives null here, and the next line throws NullPointerException.
		mountData = MyData.mountData.get(id);
		cname = mountData.getCname();
		buyCost = mountData.getBuyCost();
		levelMax = mountData.getLevelMax();
		setLevelData(level);
	}

	/** Sets the values of the given level: its row of the mount data. */
	public void setLevelData(int level) {
		this.level = level;
		// Levels are 1-based: level 3 reads row 2, and level 0 or a level one past the table
		// throws ArrayIndexOutOfBoundsException.
		float[] row = mountData.getMountLevelData()[level - 1];
		// The cast truncates integer columns, so 12.9 becomes 12.
		speedRate = (int) row[0];
		coinPercent = (int) row[1];
		scorePercent = (int) row[2];
		magnetTime = row[3];
		goldFrequently = (int) row[4];
		powerTime = row[5];
		rushTime = row[6];
		escalatorTime = row[7];
		upCost = (int) row[8];
		upCostType = (int) row[9];
	}

	public int getId() {
		return id;
	}
	public int getLevel() {
		return level;
	}
	public int getLevelMax() {
		return levelMax;
	}
	public int getBuyCost() {
		return buyCost;
	}
	public String getCname() {
		return cname;
	}
	public int getSpeedRate() {
		return speedRate;
	}
	public int getCoinPercent() {
		return coinPercent;
	}
	public int getScorePercent() {
		return scorePercent;
	}
	public float getMagnetTime() {
		return magnetTime;
	}
	public int getGoldFrequently() {
		return goldFrequently;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public float getRushTime() {
		return rushTime;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public int getUpCost() {
		return upCost;
	}
	public int getUpCostType() {
		return upCostType;
	}
}
