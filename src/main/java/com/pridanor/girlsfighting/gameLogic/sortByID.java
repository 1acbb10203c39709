/*
 * Orders MyNotice objects by ascending id.
 */
package com.pridanor.girlsfighting.gameLogic;

import java.util.Comparator;

class sortByID implements Comparator<MyNotice>{

	@Override
	public int compare(MyNotice o1, MyNotice o2) {
		return o1.getId()-o2.getId();
	}
}
