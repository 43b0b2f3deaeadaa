/*
 * Centres an element horizontally using Assets.gl.width(): 481 and size.x 100 give 240 - 50 = 190,
 * because the halving of the width is integer division.
 */
package com.valdalor.arkaballid.gdx.screens.menu.utils;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;

public class PositionUtil {
	public static Vector2 putInTheMiddle(Vector2 size, int height) {
		int width = Assets.gl.width();
		float resultWidth = width / 2 - size.x / 2.0f;
		return new Vector2(resultWidth, height);
	}

	public static Vector2 putInTheMiddle(Vector2 size) {
		return putInTheMiddle(size, Assets.gl.height() / 2);

	}
}
