package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

public class GSound {
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	/** Plays a sound file from the assets, loading it on first use. */
	public static void playSound(String name) {
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal(name));
			sounds.put(name, sound);
		}
		sound.play();
	}
}
