/*
 * Effect carried by a ball; the implementations here react to matrix events, draw at the ball and
 * return true from update once their time is up.
 */
package com.valdalor.arkaballid.model.bonus;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.model.MatrixEvent;

/**
 * Interfejs dla bonusów kulki.
 */
public interface BallBonus {

	void handelEvent(final MatrixEvent event);
	
	void draw(final SpriteBatch batch,final Vector2 center);

	boolean update(float deltaTime);
	
	void destroy();

}
