/*
 * Creates a new best-scores screen for the game each time a menu button asks for one.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.screens.BestScoresScreen;
import com.valdalor.arkaballid.gdx.screens.Screen;

public class BestScoresCreator implements ScreenCreator {

	private Game game;

	public Screen prepareNewGame() {
		return new BestScoresScreen(game);
	}

	public BestScoresCreator(Game game) {
		super();
		this.game = game;
	}

}
