/*
 * Factory that builds a new screen each time a menu button is clicked.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.screens.Screen;

public interface ScreenCreator {

	public Screen prepareNewGame();

}
