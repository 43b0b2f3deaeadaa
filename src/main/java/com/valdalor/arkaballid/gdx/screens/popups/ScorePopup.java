/*
 * Shows an earned score as fading text near a given point, raised by twice ballSize and clamped
 * into the drawable area with a 10-unit margin. Alpha is the remaining liveTime, which drops 2.5
 * times faster than elapsed time, so the default of 2 expires after 0.8.
 */
package com.valdalor.arkaballid.gdx.screens.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;

public class ScorePopup implements Popup {

	private static final int MARGIN = 10;

	private static final float DEFAULT_LIVE_TIME = 2f;

	private static final float VANISH_SPEED = 2.5f;

	private BitmapFont font;
	private final String score;
	private float liveTime;
	private Vector2 position;

	public ScorePopup(BitmapFont font, int score, float liveTime, Vector2 position) {
		this.font = font;
		this.score = String.valueOf(score);
		this.liveTime = liveTime;
		// Stores and changes the caller's Vector2 itself, not a copy.
		this.position = position;
		this.position.y += Assets.gl.ballSize() *2;
		checkPosition(font,position);
	}


	private void checkPosition(BitmapFont font, Vector2 position) {
		BitmapFont.TextBounds bounds = font.getBounds(score);
	
		// x is clamped to [10, Assets.gl.width() - textWidth - 10] and y to [textHeight + 10,
		// Assets.gl.height() - 10]; when a range is empty, the later check wins.
		if(position.x < MARGIN) {
			position.x = MARGIN;
		}
		
		if(position.x > Assets.gl.width() - bounds.width - MARGIN) {
			position.x =  Assets.gl.width() - bounds.width - MARGIN;
		}
		
		if(position.y <  bounds.height + MARGIN) {
			position.y =  bounds.height  +MARGIN;
		}
		
		
		if(position.y > Assets.gl.height() - MARGIN) {
			position.y =  Assets.gl.height() - MARGIN;
		}
		
	}


	public ScorePopup(int score, Vector2 position) {
		this(Assets.largeFont, score, DEFAULT_LIVE_TIME,position);
	}
	
	@Override
	public void render(SpriteBatch batch) {
		font.setColor(new Color(1,1,1,liveTime));
		font.draw(batch, score, position.x, position.y);
	}

	@Override
	public boolean update(float deltaTime) {
		liveTime -= deltaTime * VANISH_SPEED;
		return liveTime < 0;
	}

}
