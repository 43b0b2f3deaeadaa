/*
 * Score bonus whose multiplier is strongest when the ball count it is given matches the count it
 * was built with. The boost fades as the two move apart. It also draws an icon chosen by its own
 * count.
 */
package com.valdalor.arkaballid.model.bonus.score;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.MatrixEvent;

public class DynamicScoreBonus implements ScoreBonus {
	
	private final int ballCount;
	private final double multiplier;

	public DynamicScoreBonus(int ballCount, double multiplier) {
		this.ballCount=ballCount;
		this.multiplier=multiplier;
	}

	@Override
	public int calculateScore(int ballCount, int score) {
		// A distance of 0 uses the full multiplier. Distances 1 to 4 keep 70, 40, 20 and 7 percent
		// of the part above 1, and further away the score is unchanged. Example: target 10,
		// multiplier 5, ballCount 12, score 100 gives 100*(4*0.4+1)=260.
		return ballCount==this.ballCount? (int)Math.round(score*multiplier) : Math.abs(ballCount-this.ballCount)==1?(int)Math.round(score*(((multiplier-1)*0.7)+1)) : Math.abs(ballCount-this.ballCount)==2?(int)Math.round(score*(((multiplier-1)*0.4)+1)):Math.abs(ballCount-this.ballCount)==3?(int)Math.round(score*(((multiplier-1)*0.2)+1)):Math.abs(ballCount-this.ballCount)==4?(int)Math.round(score*(((multiplier-1)*0.07)+1)):score;
	}

	@Override
	public void handelEvent(MatrixEvent event) {
		
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 position) {
		// The icon is looked up by the target count and drawn at ball size.
		batch.draw(Assets.scoreBonus.get(ballCount), position.x, position.y, Assets.gl.ballSize(), Assets.gl.ballSize());
	}

	@Override
	public boolean update(float deltaTime) {
		return false;
	}

	@Override
	public void destroy() {
	
	}

}
