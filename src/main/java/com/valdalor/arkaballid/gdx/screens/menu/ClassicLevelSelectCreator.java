/*
 * Creates a new classic level-choice screen each time a menu button asks for one.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.screens.ClassicLevelChooseScreen;
import com.valdalor.arkaballid.gdx.screens.Screen;

public class ClassicLevelSelectCreator implements ScreenCreator {

	private Game game;

	public Screen prepareNewGame() {
		return new ClassicLevelChooseScreen(game);
	}

	public ClassicLevelSelectCreator(Game game) {
		super();
		this.game = game;
	}
}
