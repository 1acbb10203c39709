package com.pridanor.girlsfighting.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.pridanor.girlsfighting.core.util.GLayer;
import com.pridanor.girlsfighting.core.util.GStage;

/**
 * Stand-in for the run scene, which this game does not hold: the members that the menu and the
 * purchases call, and no run.
 */
public class MyRank extends Group {
	public static MyRank me;
	public static float curScorllSpeed;
	public static float runOverX;

	public MyRank() {
		me = this;
	}

	/** Goes on with the run after a purchase; there is no run to go on with. */
	public static void cosBrun() {
	}

	/** A pack bought in the run: the menu bar shows the new balance. */
	public void buyLibaoSuccess() {
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
	}

	/** A pack not bought in the run: nothing was granted. */
	public void buyLiBaoFail() {
	}
}
