/*
 * Common base for visual effects, adding nothing beyond Popup.
 */
package com.valdalor.arkaballid.model.bonus.effect.fx;

import com.valdalor.arkaballid.gdx.screens.popups.Popup;

public abstract class FXEffect implements Popup{

}
