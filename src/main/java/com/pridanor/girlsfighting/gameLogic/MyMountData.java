package com.pridanor.girlsfighting.gameLogic;

/** One mount's row of the data file. */
public class MyMountData {
	private String img;
	private String cname;
	private int buyCost;
	private int levelMax;
	/** One row a level; columns as {@link MyMount#setLevelData(int)} reads them. */
	private float[][] mountLevelData;

	public String getImg() {
		return img;
	}
	public String getCname() {
		return cname;
	}
	public int getBuyCost() {
		return buyCost;
	}
	public int getLevelMax() {
		return levelMax;
	}
	public float[][] getMountLevelData() {
		return mountLevelData;
	}
}
