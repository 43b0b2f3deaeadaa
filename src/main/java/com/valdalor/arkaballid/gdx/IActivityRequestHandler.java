/*
 * Lets the shared game ask its host platform to exit; the Android activities and the desktop
 * launcher each implement it.
 */
package com.valdalor.arkaballid.gdx;

public interface IActivityRequestHandler {	
	public void exitGame();
}
