/*
 * Draws a list of menu buttons and handles a touch, given in menu camera coordinates, against the
 * same list.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.List;

public interface Layout {
	
	public void renderButtons(List<Button> buttons, SpriteBatch sb);
	
	public void analyseUserEvent(Vector3 touchPoint, List<Button> buttons);
	
}
