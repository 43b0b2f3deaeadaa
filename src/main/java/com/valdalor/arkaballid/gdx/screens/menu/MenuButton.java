/*
 * Opens a submenu: replaces the menu screen's button list with this button's children and sets
 * that same screen as the current one.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;

public class MenuButton extends Button {

	private MainMenuScreen screen;

	protected MenuButton(String text, Skin skin, Game gameReference, MainMenuScreen screen) {
		super(text, skin, gameReference);
		this.screen = screen;
	}

	@Override
	public void onClick() {
		screen.setButtons(getChilds());
		gameReference.setScreen(screen);
	}

}
