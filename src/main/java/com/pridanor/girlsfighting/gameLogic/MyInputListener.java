package com.pridanor.girlsfighting.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * An InputListener that takes the touch focus on touchDown even when its touchDown returns false, so it
 * still gets the touchUp.
 */
public class MyInputListener extends InputListener {

	@Override
	public boolean handle(Event e) {
		boolean handled = super.handle(e);
		if (!handled && e instanceof InputEvent) {
			InputEvent event = (InputEvent) e;
			if (event.getType() == InputEvent.Type.touchDown && event.getTouchFocus()) {
				event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(), event.getPointer(),
						event.getButton());
			}
		}
		return handled;
	}
}
