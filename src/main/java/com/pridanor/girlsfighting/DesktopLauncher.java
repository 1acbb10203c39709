package com.pridanor.girlsfighting;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Starts the game in an 848 x 480 window on the desktop platform. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Girls Fighting");
		config.setWindowedMode(848, 480);
		new Lwjgl3Application(new GMain(new DesktopPlatform()), config);
	}
}
