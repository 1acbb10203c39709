/*
 * Loads two fonts, flipped by GRes for the y-down stage, into statics; GMain.create calls load
 * before the menu reads them.
 */
package com.pridanor.girlsfighting.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.pridanor.girlsfighting.core.util.GRes;

public class MyLoadAssets {
	public static BitmapFont hanFont;
	public static BitmapFont tipsFont;

	public static void load() {
		hanFont = GRes.loadFont("han.fnt");
		tipsFont = GRes.loadFont("tips.fnt");
	}
}
