/*
 * Gameplay events that GameScreen answers with a click sound.
 */
package com.valdalor.arkaballid.gdx.screens;

public interface WorldListener {

	public void selectBall();

	public void deleteBalls();
}
