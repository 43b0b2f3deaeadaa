/*
 * Accepts new popups; ScoreManager passes each ScorePopup it creates here.
 */
package com.valdalor.arkaballid.gdx.screens.popups;

public interface PopupsContainer {
	void addPopup(Popup popup);
}
