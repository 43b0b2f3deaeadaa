/*
 * Shows "Level N" text for a limited time and fades it by using the remaining liveTime as alpha.
 * liveTime drops by the elapsed deltaTime, and update reports expiry once it falls below zero,
 * after 1.6 of accumulated time with the short constructor.
 */
package com.valdalor.arkaballid.gdx.screens.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.utils.FontUtil;

public class LevelPopup implements Popup {

	private static final float DEFAULT_LIVE_TIME = 1.6f;
	private BitmapFont font;
	private final String lvl;
	private float liveTime;
	private Vector2 position;

	public LevelPopup(BitmapFont font, int lvl, float liveTime) {
		this.font = font;
		this.lvl = "Level " + String.valueOf(lvl);
		this.liveTime = liveTime;
		position = new Vector2(100, 400);
	}


	public LevelPopup(int lvl) {
		this(Assets.largeFont, lvl, DEFAULT_LIVE_TIME);
	}
	
	@Override
	public void render(SpriteBatch batch) {
		font.setColor(new Color(1,1,1,liveTime));
		// Recomputed every frame, so the position set in the constructor is never drawn.
		position = FontUtil.middle(font, lvl);
		font.draw(batch, lvl, position.x, position.y);
	}

	@Override
	public boolean update(float deltaTime) {
		liveTime -= deltaTime;
		return liveTime < 0;
	}

}
