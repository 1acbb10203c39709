package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** A button drawn with an up and a down image, placed by its anchor point like {@link MyImage}. */
public class MyImgButton extends Button {

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
		setName(name);
		setSize(getPrefWidth(), getPrefHeight());
		MyImage.place(this, x, y, anchor);
	}
}
