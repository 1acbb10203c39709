/*
 * Holds one id set at construction and gives it back.
 */
package com.pridanor.girlsfighting.gameLogic;

public class MyNotice {
	private int id;

	public MyNotice(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
