/*
 * Timed overlay; both shown implementations return true from update once expired.
 */
package com.valdalor.arkaballid.gdx.screens.popups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Popup {
	void render(SpriteBatch batch);

	boolean update(float deltaTime);

}
