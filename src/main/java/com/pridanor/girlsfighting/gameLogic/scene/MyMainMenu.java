package com.pridanor.girlsfighting.gameLogic.scene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.pridanor.girlsfighting.core.exSprite.GNumSprite;
import com.pridanor.girlsfighting.core.exSprite.GShapeSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSprite;
import com.pridanor.girlsfighting.core.exSprite.particle.GParticleSystem;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GRes;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.MyImage;
import com.pridanor.girlsfighting.gameLogic.MyMount;
import com.pridanor.girlsfighting.gameLogic.MyRole;

/** The main menu: its atlases, effects and menu bar, and what the screens and purchases ask of it. */
public class MyMainMenu {
	public static MyMainMenu me;
	/** Which screen the back key belongs to; the mount screen is 2. */
	public int keyId;

	public TextureAtlas roleChoiceAtlas;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas petRole;
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);

	/** The bar that shows gold and diamonds. */
	public static Group menuBar;
	private static GShapeSprite waitMask;

	public static GParticleSystem particle_shengjiLv;
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_roleUpLev1;
	public static GParticleSprite shengjiLvSprite;
	public static GParticleSprite roleUpLevSprite;
	public static GParticleSprite roleUpLevSprite1;

	/** The pack on sale, -1 for none. */
	public static int saleID = -1;
	public static boolean isCaseB;
	public Actor libaoTop;
	public static Actor vipEx;
	public static Actor roleOrMountgift;
	public static int modelType;
	public static int paySource;

	public MyMainMenu() {
		me = this;
		roleChoiceAtlas = GRes.loadAtlas("roleChoice.atlas");
		publicAtlas = GRes.loadAtlas("public.atlas");
		anniuAtlas = GRes.loadAtlas("anniu.atlas");
		petRole = GRes.loadAtlas("petRole.atlas");
		particle_shengjiLv = new GParticleSystem("UI_shengjiLv.px", "particle.pack", 1, 1);
		particle_roleUpLev = new GParticleSystem("UI_roleUpLev.px", "particle.pack", 1, 1);
		particle_roleUpLev1 = new GParticleSystem("UI_roleUpLev1.px", "particle.pack", 1, 1);
		initMenuBar();
		GStage.getStage().addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && keyId == 2) {
					keyId = 0;
					MyMountChooseGroup.me.exitRoleChoose();
				}
				return true;
			}
		});
	}

	public void initMenuBar() {
		menuBar = new Group();
		menuBar.addActor(new MyImage(roleChoiceAtlas.findRegion("032"), 560, 20, 4));
		GNumSprite gold = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getGold(), ".", -7, 0);
		gold.setPosition(580, 13);
		menuBar.addActor(gold);
		menuBar.addActor(new MyImage(publicAtlas.findRegion("042"), 710, 20, 4));
		GNumSprite diamond = new GNumSprite(publicAtlas.findRegion("027"), MyData.gameData.getDiamond(), ".", -7, 0);
		diamond.setPosition(730, 13);
		menuBar.addActor(diamond);
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/** Shows the effect of a mount gained. */
	public void buyMount(MyMount mount) {
		GStage.addToLayer(GLayer.top, particle_roleUpLev.create(424, 240));
	}

	public void buyRoleSuccess(MyRole role) {
		buyRoleSuccess(role, null);
	}

	/** Shows the effect of a role gained and closes the panel it was bought from, if any. */
	public void buyRoleSuccess(MyRole role, Actor panel) {
		if (panel != null) {
			panel.remove();
		}
		GStage.addToLayer(GLayer.top, particle_roleUpLev1.create(424, 240));
	}

	/** Adds value to the progress of medal id in the record. */
	public static void saveMedalData(int id, int value) {
		MyData.gameData.getMedal()[id] += value;
	}

	/** Tells of a shortfall: 0 not enough gold, 1 not enough diamonds. */
	public void initPrompt(int type) {
		hint(type == 0 ? "金币不足" : "钻石不足", MyLoadAssets.tipsFont, Color.WHITE, 60);
	}

	/** Shows a message in the middle of the screen for time frames, then lets it rise and fade away. */
	public static void hint(String text, BitmapFont font, Color color, int time) {
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setPosition(424 - label.getWidth() / 2, 240);
		label.addAction(Actions.sequence(Actions.delay(time / 60f),
				Actions.parallel(Actions.moveBy(0, -40, 0.5f), Actions.fadeOut(0.5f)), Actions.removeActor()));
		GStage.addToLayer(GLayer.most, label);
	}

	/** Covers the screen while a payment is pending. */
	public static void addWait() {
		if (waitMask == null) {
			waitMask = new GShapeSprite();
			waitMask.createRectangle(true, 0, 0, 848, 480);
			waitMask.setColor(mengBanColor);
		}
		GStage.addToLayer(GLayer.most, waitMask);
	}

	public static void removeWait() {
		GStage.removeActor(GLayer.most, waitMask);
	}

	public void clearSale() {
		saleID = -1;
	}

	/** Starts a run. */
	public void beginRun() {
		GStage.addToLayer(GLayer.map, new MyRank());
	}

	/** Shows whether the player is a VIP. */
	public static void initVIP() {
		vipEx = new Label(MyData.gameData.isVIP() ? "VIP" : "", new Label.LabelStyle(MyLoadAssets.hanFont, Color.GOLD));
		GStage.addToLayer(GLayer.top, vipEx);
	}

	/** Brings the title bar up to date. */
	public static void updateTitleBtn() {
		GStage.removeActor(GLayer.ui, menuBar);
		me.initMenuBar();
	}
}
