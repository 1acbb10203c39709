package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

/** Saves records as JSON files in the local storage, one file a slot. */
public class GRecord {

	private static FileHandle file(int id) {
		return Gdx.files.local("save/record" + id + ".json");
	}

	public static void writeRecord(int id, Object record) {
		file(id).writeString(new Json().toJson(record), false, "UTF-8");
	}

	/** @return the record saved in slot id, or null when there is none. */
	public static <T> T readRecord(int id, Class<T> type) {
		FileHandle file = file(id);
		return file.exists() ? new Json().fromJson(type, file) : null;
	}
}
