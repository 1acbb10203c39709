/*
 * Holds the game data as statics. load parses the role and mount arrays from data.json into maps
 * keyed by array position, then reads record slot 0 and creates a default record when none exists.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pridanor.girlsfighting.core.util.GRecord;

public class MyData {
	/** The player's record. */
	public static MyGameData gameData;
	public static IntMap<MyRoleData> roleData = new IntMap<MyRoleData>();
	public static IntMap<MyMountData> mountData = new IntMap<MyMountData>();

	/** Reads the role and mount tables from data.json (ids are the row indices) and the saved record. */
	public static void load() {
		Json json = new Json();
		JsonValue data = new JsonReader().parse(Gdx.files.internal("data.json"));
		MyRoleData[] roles = json.readValue(MyRoleData[].class, data.get("role"));
		for (int i = 0; i < roles.length; i++) {
			// Ids start at 0, so the first role is id 0.
			roleData.put(i, roles[i]);
		}
		MyMountData[] mounts = json.readValue(MyMountData[].class, data.get("mount"));
		for (int i = 0; i < mounts.length; i++) {
			mountData.put(i, mounts[i]);
		}
		gameData = GRecord.readRecord(0, MyGameData.class);
		if (gameData == null) {
			// A fresh record carries the field defaults, such as 5000 gold.
			gameData = new MyGameData();
		}
	}
}
