/*
 * Checks that a MyRole built for ROLE_BERIA takes getName, getCname and getBuyCost from its
 * MyRoleData and has a level cap of 100. It also checks that the stats at level 1, and after
 * setLevelData(2), match rows 0 and 1 of that data's level table.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pridanor.girlsfighting.TestGame;
import org.junit.jupiter.api.Test;

class MyRoleTest {

	/**
	 * Columns 1 to 9 in order; integer stats are compared after casting the float column, and
	 * column 0 is not checked.
	 */
	private static void assertLevelRow(float[] row, MyRole role) {
		assertEquals((int) row[1], role.getCoinPercent());
		assertEquals((int) row[2], role.getScorePercent());
		assertEquals(row[3], role.getMagnetTime());
		assertEquals((int) row[4], role.getGoldFrequently());
		assertEquals(row[5], role.getPowerTime());
		assertEquals(row[6], role.getRushTime());
		assertEquals(row[7], role.getEscalatorTime());
		assertEquals((int) row[8], role.getUpCost());
		assertEquals((int) row[9], role.getUpCostType());
	}

	@Test
	void roleTakesTheValuesOfItsDataRowForEachLevel() {
		TestGame.start(false);
		MyRoleData data = MyData.roleData.get(MyRole.ROLE_BERIA);
		// Level n reads row n - 1.
		MyRole role = new MyRole(MyRole.ROLE_BERIA, 1, 0);
		assertEquals(data.getName(), role.getName());
		assertEquals(data.getCname(), role.getCname());
		assertEquals(data.getBuyCost(), role.getBuyCost());
		assertEquals(100, role.getLevelMax());
		assertLevelRow(data.getRoleLevelData()[0], role);
		role.setLevelData(2);
		assertEquals(2, role.getLevel());
		assertLevelRow(data.getRoleLevelData()[1], role);
	}
}
