/*
 * Checks that sortByID, given to List.sort, puts MyNotice objects with ids 3, 1 and 2 into
 * ascending order.
 */
package com.pridanor.girlsfighting.gameLogic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class sortByIDTest {

	@Test
	void noticesComeOutInTheOrderOfTheirIds() {
		List<MyNotice> notices = new ArrayList<MyNotice>(Arrays.asList(new MyNotice(3), new MyNotice(1), new MyNotice(2)));
		notices.sort(new sortByID());
		assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(notices.get(0).getId(), notices.get(1).getId(), notices.get(2).getId()));
	}
}
