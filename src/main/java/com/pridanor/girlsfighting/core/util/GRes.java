package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/** Loads assets for the y-down stage: fonts and atlas regions come flipped. */
public class GRes {
	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

	public static BitmapFont loadFont(String name) {
		return new BitmapFont(Gdx.files.internal(name), true);
	}

	/** Loads an atlas once and flips its regions. */
	public static TextureAtlas loadAtlas(String name) {
		TextureAtlas atlas = atlases.get(name);
		if (atlas == null) {
			atlas = new TextureAtlas(Gdx.files.internal(name));
			for (TextureAtlas.AtlasRegion region : atlas.getRegions()) {
				region.flip(false, true);
			}
			atlases.put(name, atlas);
		}
		return atlas;
	}
}
