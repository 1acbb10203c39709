package com.pridanor.girlsfighting.gameLogic;

/** One role's row of the data file. */
public class MyRoleData {
	private String name;
	private String cname;
	private int buyCost;
	private int levelMax;
	private int[] skill0;
	private int[] skill1;
	private int[] skill2;
	private int[] skill3;
	/** One row a level; columns as {@link MyRole#setLevelData(int)} reads them. */
	private float[][] roleLevelData;

	public String getName() {
		return name;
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
	public int[] getSkill0() {
		return skill0;
	}
	public int[] getSkill1() {
		return skill1;
	}
	public int[] getSkill2() {
		return skill2;
	}
	public int[] getSkill3() {
		return skill3;
	}
	public float[][] getRoleLevelData() {
		return roleLevelData;
	}
}
