/*
 * Tells whether a point lies in a libGDX Rectangle by checking it against all four edges.
 */
package com.valdalor.arkaballid.utils;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	/**
	 * The edges count as inside.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
