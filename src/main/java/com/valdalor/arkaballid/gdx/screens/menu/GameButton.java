/*
 * On click, replaces the game's screen with one newly built by its creator.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;

public class GameButton extends Button {

	private ScreenCreator creator;

	protected GameButton(String text, Skin skin, Game gameReference, ScreenCreator creator) {
		super(text, skin, gameReference);
		this.creator = creator;
	}

	@Override
	public void onClick() {
		gameReference.setScreen(creator.prepareNewGame());
	}

}
