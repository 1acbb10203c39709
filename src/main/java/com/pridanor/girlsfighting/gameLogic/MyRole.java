/*
 * Builds one playable role from the static MyData.roleData table. The constructor looks up the
 * role's MyRoleData by id and copies its fixed values. It then passes each skill of the chosen
 * skin to the inherited setEquip. Last, it fills the per-level stats through setLevelData. Most of
 * the other members are plain accessors. Only setLevelData keeps the stat fields in step with the
 * level, so call it again whenever the level changes.
 */
package com.pridanor.girlsfighting.gameLogic;

public class MyRole extends MyGameAttributes {
	public static final byte ROLE_ZERO = 0;
	public static final byte ROLE_BERIA = 1;
	public static final byte ROLE_SAGA = 2;
	
	private String name;
	private String cname;
	private int buyCost;
	private int levelMax;
	private int id;
	private int level;
	private int coinPercent;
	private int scorePercent;
	private float magnetTime;
	private int goldFrequently;
	private float powerTime;
	private float rushTime;
	private float escalatorTime;
	private int upCost;
	private int upCostType;
	/**
	 * Source of the per-level table. Replacing it through setRoleData leaves the current stats
	 * unchanged until setLevelData runs again.
	 */
	private MyRoleData roleData;
	
	public MyRole(int id, int level, int skinID) {
		this.id = id;
		roleData = MyData.roleData.get(id);
		name = roleData.getName();
		setCname(roleData.getCname());
		buyCost = roleData.getBuyCost();
		levelMax = roleData.getLevelMax();
		// skinID picks which skill array is equipped, from 0 to 3. Any other value equips nothing,
		// but the name, cost and level data are still loaded.
		switch(skinID){
		case 0:
			for(int i=0;i<roleData.getSkill0().length;i++){
				setEquip(roleData.getSkill0()[i]);
			}
			break;
		case 1:
			for(int i=0;i<roleData.getSkill1().length;i++){
				setEquip(roleData.getSkill1()[i]);
			}
			break;
		case 2:
			for(int i=0;i<roleData.getSkill2().length;i++){
				setEquip(roleData.getSkill2()[i]);
			}
			break;
		case 3:
			for(int i=0;i<roleData.getSkill3().length;i++){
				setEquip(roleData.getSkill3()[i]);
			}
			break;
		}
		// Runs after the equips, so the level must already be valid for this role's table.
		setLevelData(level);
	}
	public int getBuyCost() {
		return buyCost;
	}
	public String getCname() {
		return cname;
	}
	public int getCoinPercent() {
		return coinPercent;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public int getGoldFrequently() {
		return goldFrequently;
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
	public float getMagnetTime() {
		return magnetTime;
	}
	public String getName() {
		return name;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public MyRoleData getRoleData() {
		return roleData;
	}
	public float getRushTime() {
		return rushTime;
	}
	public int getScorePercent() {
		return scorePercent;
	}

	public int getUpCost() {
		return upCost;
	}
	public int getUpCostType() {
		return upCostType;
	}
	public void setBuyCost(int buyCost) {
		this.buyCost = buyCost;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public void setCoinPercent(int coinPercent) {
		this.coinPercent = coinPercent;
	}
	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}
	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Changes only the level number; coin, score, timer and upgrade-cost fields keep their old
	 * values.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	/**
	 * 设置RoleLevel所关联的属性
	 * @param level
	 */
	public void setLevelData(int level){
		this.level = level;
		// The (int) casts truncate toward zero, so a table value of 12.9 becomes 12.
		this.coinPercent = (int) roleData.getRoleLevelData()[level-1][1];
		this.scorePercent = (int) roleData.getRoleLevelData()[level-1][2];
		this.magnetTime = roleData.getRoleLevelData()[level-1][3];
		this.goldFrequently = (int) roleData.getRoleLevelData()[level-1][4];
		this.powerTime = roleData.getRoleLevelData()[level-1][5];
		this.rushTime = roleData.getRoleLevelData()[level-1][6];
		this.escalatorTime = roleData.getRoleLevelData()[level-1][7];
		this.upCost = (int) roleData.getRoleLevelData()[level-1][8];
		this.upCostType = (int) roleData.getRoleLevelData()[level-1][9];
	}
	public void setLevelMax(int levelMax) {
		this.levelMax = levelMax;
	}
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}
	public void setRoleData(MyRoleData roleData) {
		this.roleData = roleData;
	}
	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	public void setScorePercent(int scorePercent) {
		this.scorePercent = scorePercent;
	}
	
	public void setUpCost(int upCost) {
		this.upCost = upCost;
	}
	public void setUpCostType(int upCostType) {
		this.upCostType = upCostType;
	}

}
