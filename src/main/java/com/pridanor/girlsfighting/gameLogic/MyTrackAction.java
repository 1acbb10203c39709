/*
 * A pooled scene2d Action that steers its actor toward a target actor each frame. It finishes once
 * the two are within 10 px on both axes. The absorb factories take an instance from the Actions
 * pool and set its fields. One overload caps how far the heading may turn per frame; the other
 * heads straight at the target.
 */
package com.pridanor.girlsfighting.gameLogic;

import com.pridanor.girlsfighting.gameLogic.scene.MyRank;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyTrackAction extends Action{

	private Actor target;
	private float speed;
	private float curDegree;
	/**
	 * -1 means turning is unlimited.
	 */
	private float maxDegree = -1;
	private boolean isGoldCoin;

	public static MyTrackAction absorb(Actor target, float speed, float curDegree, float maxDegree, boolean isGoldCoin){
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.curDegree = curDegree;
		action.maxDegree = maxDegree;
		action.isGoldCoin = isGoldCoin;
		return action;
	}
	
	public static MyTrackAction absorb(Actor target, float speed, boolean isGoldCoin){
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.isGoldCoin = isGoldCoin;
		action.maxDegree = -1;
		return action;
	}
	
	@Override
	public boolean act(float delta) {
		boolean isOK = false;
		// The current scroll speed is taken off the actor's x for aiming and for the finish check
		// only; the actor itself is not moved by it here.
		float x = actor.getX()-MyRank.curScorllSpeed;
		float y = actor.getY();
		float tx = target.getX();
		float ty = target.getY();
		if(isGoldCoin){
			// For gold coins the aim point is shifted right by MyRank.runOverX and 30 px down.
			tx += MyRank.runOverX;
			ty -= 30;
		}
		float distance = (float)Math.sqrt((x-tx)*(x-tx)+(y-ty)*(y-ty));
		if(distance == 0){
			isOK = true;
		}else{
			// acos gives 0 to 180 degrees. Mirroring to 360 - degree when the target is higher
			// makes the sY formula move the right way. With the target straight above, the angle
			// is 90, becomes 270, and sY = -speed*sin(270)*delta, which is positive, so the actor
			// moves up.
			float degree = (float)(Math.acos((tx - x) / distance) * MathUtils.radiansToDegrees);
			if (ty > y){
		        degree = 360 - degree; 
			}
			if(maxDegree!=-1){
				float turn = degree - curDegree;
				// The short way round: a difference past 180 turns the other way across 0.
				turn = (turn % 360 + 540) % 360 - 180;
				// The cap is per frame and not scaled by delta.
				if (Math.abs(turn) > maxDegree){
					if(turn > 0){
						turn = maxDegree;
					}else{
						turn = -maxDegree;
					}
				}
				degree = curDegree + turn;
				curDegree = degree;
			}
			float sX = speed * MathUtils.cosDeg(degree) * delta;
			float sY = - speed * MathUtils.sinDeg(degree) * delta;
			actor.moveBy(sX, sY);
			// Compares positions from before this frame's move.
			if (Math.abs(x -tx) <=10  && Math.abs(y - ty) <= 10){
				isOK = true;
			}
		}
		return isOK;
	}
}
