/*
 * Holds the single stage as static state. init must run before any other method; after that, each
 * layer is looked up by its ordinal among the root's children.
 */
package com.pridanor.girlsfighting.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/** The one stage: 848 x 480 with y growing downwards, one group per {@link GLayer}. */
public class GStage {
	private static Stage stage;

	/** Creates the stage and makes it the input processor. */
	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// true makes y grow downwards from the top-left corner.
		camera.setToOrtho(true, 848, 480);
		stage = new Stage(new FitViewport(848, 480, camera));
		for (int i = 0; i < GLayer.values().length; i++) {
			stage.addActor(new Group());
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GLayer layer) {
		// Relies on the root's children at indices 0 to 3 being the layer groups, in GLayer order.
		return (Group) stage.getRoot().getChild(layer.ordinal());
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		// Group.clear also drops the layer's own actions and listeners.
		getLayer(layer).clear();
	}
}
