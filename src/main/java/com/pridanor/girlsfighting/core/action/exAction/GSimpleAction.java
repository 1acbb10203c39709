/*
 * Wraps a callback as a pooled scene2d action: simpleAction draws it from the Actions pool, act
 * passes each frame's delta and actor to the callback, and reset drops it.
 */
package com.pridanor.girlsfighting.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** An action that runs its body each frame until the body returns true. */
public class GSimpleAction extends Action {

	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	private GActInterface act;

	public static GSimpleAction simpleAction(GActInterface act) {
		GSimpleAction action = Actions.action(GSimpleAction.class);
		action.act = act;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// True ends the action; scene2d then removes it from the actor and frees it.
		return act.run(delta, actor);
	}

	@Override
	public void reset() {
		super.reset();
		act = null;
	}
}
