/*
 * Computes drawing positions that center text horizontally on the screen, using the font's
 * measured bounds and the screen size from Assets.gl.
 */
package com.valdalor.arkaballid.utils;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;

public class FontUtil {
	
	public static Vector2 middle(BitmapFont font, String text) {
		BitmapFont.TextBounds bounds = font.getBounds(text);
		
		float posX = Assets.gl.width() / 2 - bounds.width / 2;
		// The text height is added because libGDX draws text downward from the given y.
		float posY = Assets.gl.height() / 2 + bounds.height;
		
		return new Vector2(posX, posY);
	}
	
	public static Vector2 middle(BitmapFont font, String text, int lineNumber, int linesCount, int margin) {
		BitmapFont.TextBounds bounds = font.getBounds(text);
		
		float posX = Assets.gl.width() / 2f - bounds.width / 2;
		// Starts at the bottom of a block of linesCount rows, each bounds.height + margin tall,
		// centered vertically.
		float posY = (Assets.gl.height() - ((bounds.height + margin)*linesCount)) / 2;
		posY += (linesCount - lineNumber) * (bounds.height + margin) + (Assets.gl.height() / 8f);
		
		return new Vector2(posX, posY);
	}
	
}
