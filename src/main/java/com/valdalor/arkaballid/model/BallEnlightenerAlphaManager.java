/*
 * Keeps one global alpha that moves in steps of 10 between 10 and 250, starting at 240 and falling
 * first. update only accumulates time. The step happens inside getEnlightenerAlpha, at most once
 * per call, after more than Consts.BALLS_SELECTED_ANIMATION_SPEED has passed. reset leaves the
 * direction as it was.
 */
package com.valdalor.arkaballid.model;

import com.valdalor.arkaballid.settings.Consts;

public class BallEnlightenerAlphaManager {
	private static float animTimestamp=0.0f;
	private static float stateTime=0.0f;
	private static float currAlpha=240.0f;
	private static boolean lightUp=true;
	
	public static float getEnlightenerAlpha() {
		if(animTimestamp>Consts.BALLS_SELECTED_ANIMATION_SPEED) {
			if(lightUp) {
				currAlpha-=10.0f;
				if(currAlpha<=10.0f) {
					lightUp=false;
				}
			}else {
				currAlpha+=10.0f;
				if(currAlpha>=250.0f) {
					lightUp=true;
				}
			}
			animTimestamp=0.0f;
		}

		return currAlpha;
	}

	public static void update(float deltaTime) {
		animTimestamp+=deltaTime;
		stateTime+=deltaTime;
	}

	public static void reset() {
		animTimestamp=0;
		currAlpha=240.0f;
		stateTime=0.0f;
	}


	public static float getStateTime() {
		return stateTime;
	}
}
