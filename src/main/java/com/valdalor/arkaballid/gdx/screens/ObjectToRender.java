/*
 * Lets extra game objects be drawn into the renderer's shared SpriteBatch.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ObjectToRender {
	public void render(SpriteBatch batcher);
}
