package com.umeng.analytics.game;

import com.badlogic.gdx.Gdx;

/** Stand-in for the analytics SDK's game agent, an Android library the desktop cannot use: it logs what it is told. */
public class UMGameAgent {

	public static void pay(double money, String item, int number, double price, int source) {
		Gdx.app.log("UMGameAgent", "pay " + money + " for " + number + " x " + item + " at " + price + ", source " + source);
	}
}
