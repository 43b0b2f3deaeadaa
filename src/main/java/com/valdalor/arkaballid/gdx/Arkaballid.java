/*
 * Binds the shared game to its platform request handler and loads settings, then assets, before
 * the base Game's create runs.
 */
package com.valdalor.arkaballid.gdx;

import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.Screen;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;
import com.valdalor.arkaballid.settings.Settings;

public class Arkaballid extends Game {

	boolean firstTimeCreate = true;
	private MainMenuScreen mainMenuScreen;

	public Arkaballid(IActivityRequestHandler myRequestHandler) {
		super(myRequestHandler);
	}

	@Override
	public Screen getStartScreen() {
		mainMenuScreen = new MainMenuScreen(this);
		return mainMenuScreen;
	}

	/**
	 * mainMenuScreen is set only by getStartScreen, so calling this before that throws a
	 * NullPointerException.
	 */
	public void setPause() {
		mainMenuScreen.pause();
	}

	@Override
	public void create() {
		Settings.load();
		Assets.load();
		super.create();
	}

}
