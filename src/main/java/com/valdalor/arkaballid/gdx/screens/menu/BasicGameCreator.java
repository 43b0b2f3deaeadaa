/*
 * Builds a game screen of a given type. The shorter constructors pass null when there is no custom
 * game file and -1 when there is no classic level.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.Screen;
import com.valdalor.arkaballid.settings.CustomGameFile;

public class BasicGameCreator implements ScreenCreator {

	private Game game;
	private GameScreen.GameType gameType;
	private CustomGameFile cgf;
	private int classicLevel;

	/**
	 * A new GameScreen is built on each call, so every click starts a fresh game.
	 */
	public Screen prepareNewGame() {
		return new GameScreen(game, gameType, cgf, classicLevel);
	}

	public BasicGameCreator(Game game, GameScreen.GameType gameType) {
		this(game, gameType, null);
	}

	public BasicGameCreator(Game game, GameScreen.GameType gameType, CustomGameFile cgf) {
		this(game, gameType, cgf, -1);
	}

	public BasicGameCreator(Game game, GameScreen.GameType gameType, CustomGameFile cgf, int classicLevel) {
		super();
		this.game = game;
		this.gameType = gameType;
		this.cgf = cgf;
		this.classicLevel = classicLevel;
	}

}
