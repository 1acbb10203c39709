package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.utils.IntArray;

/** Attributes shared by the game's characters: the skills they have equipped. */
public class MyGameAttributes {
	protected IntArray equip = new IntArray();

	public void setEquip(int skillId) {
		equip.add(skillId);
	}
}
