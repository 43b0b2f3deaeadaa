/*
 * Draws a progress bar whose drawn length is a fraction of the layout width or height, 24 units
 * thick, laid flat or turned upright. The enabled flag only picks which texture is used. Its
 * bounding rectangle covers the full track whatever the fill, and GameScreen uses it as a tap
 * target.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.settings.Consts;

public class TimeBar implements ObjectToRender{
	/**
	 * Fraction of maxWidth to draw; TimeChallengeGameLogic keeps it at most 1 through its time
	 * cap.
	 */
	private float percent;
	private float maxWidth = Consts.WIDTH;
	private final Vector2 position;
	private TextureRegion represenation;
	private TimeBarAling aling;
	
	public enum TimeBarAling {
		HORIZONTAL, VERTICAL
	}
	
	
	public TimeBar(Vector2 position, TimeBarAling align, boolean enabled){
		this.position = position;
		if(enabled){
			represenation = Assets.progressBar;
		}else{
			represenation = Assets.progressBarDisabled;
		}
		this.aling = align;
		if(align == TimeBarAling.HORIZONTAL){
			this.maxWidth = Assets.gl.width();
		}else{
			this.maxWidth = Assets.gl.height();
		}
	}
	
	public void setPercent(float percent){
		this.percent = percent;
	}

	@Override
	public void render(SpriteBatch batch) {
		// Truncated to whole pixels: maxWidth 480 and percent 0.35 give 168.
		int result = (int)(maxWidth * percent);
		if(aling == TimeBarAling.HORIZONTAL){
			// Changes the region shared through Assets, so every bar using that texture sees the
			// new width.
			represenation.setRegionWidth(result);
			batch.draw(represenation, position.x, position.y, result, 24);			
		}else{
			represenation.setRegionWidth(result);
			// Turned 90 degrees about position, so the length runs along y and the thickness
			// extends to the left, as the hit box below assumes.
			batch.draw(represenation, position.x, position.y,0,0, result, 24, 1,1,90);
		}

		
	}
	
	public Rectangle getBoundingRectangle() {
		return aling == TimeBarAling.HORIZONTAL ? new Rectangle(position.x, position.y, maxWidth, 24) : new Rectangle(position.x - 22, position.y, 24, maxWidth);
	}

}
