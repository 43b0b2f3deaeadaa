/*
 * Holds a button's font, size and background region, which SimpleLayout uses to draw and hit-test
 * buttons.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Skin {

	private BitmapFont font;
	private int buttonWidth;
	private int buttonHeight;
	private TextureRegion bacground;

	public Skin(BitmapFont font, int buttonWidth, int buttonHeight,
			TextureRegion bacground) {
		this.font = font;
		this.buttonWidth = buttonWidth;
		this.buttonHeight = buttonHeight;
		this.bacground = bacground;
	}

	public BitmapFont getFont() {
		return font;
	}

	public int getButtonWidth() {
		return buttonWidth;
	}

	public int getButtonHeight() {
		return buttonHeight;
	}

	public TextureRegion getBacground() {
		return bacground;
	}

	/**
	 * Returns a new Vector2 on every call, so callers can change it without touching the stored
	 * width and height.
	 */
	public Vector2 getSize() {
		return new Vector2(buttonWidth, buttonHeight);
	}

}
