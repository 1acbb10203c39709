package com.pridanor.girlsfighting;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.utils.ScreenUtils;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;
import com.pridanor.girlsfighting.gameLogic.MyData;
import com.pridanor.girlsfighting.gameLogic.scene.MyLoadAssets;
import com.pridanor.girlsfighting.gameLogic.scene.MyMainMenu;
import com.pridanor.girlsfighting.gameLogic.scene.MyMountChooseGroup;

/** The game: builds the stage, loads the assets, data and record, and opens the mount screen over the main menu. */
public class GMain extends ApplicationAdapter {

	/** What the platform the game runs on offers: billing, statistics, its identity and leaving the game. */
	public interface PayInterface {
		/** Starts the payment of pack index; the platform answers with GMessage.sendSuccess or sendFail. */
		void send(int index);
		void updateSpend(String event);
		boolean isNetwork();
		String getPackName();
		String getPID();
		/** The key the package is signed with. */
		byte[] getMskey();
		void exit(boolean isExit);
	}

	public static PayInterface payInter;

	public GMain(PayInterface payInter) {
		GMain.payInter = payInter;
	}

	@Override
	public void create() {
		GStage.init();
		MyLoadAssets.load();
		MyData.load();
		new MyMainMenu();
		GStage.addToLayer(GLayer.ui, new MyMountChooseGroup());
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		GStage.getStage().act();
		GStage.getStage().draw();
	}
}
