/*
 * Score bonus that adds a fixed amount whatever the ball count. It draws nothing, and its update
 * always returns false.
 */
package com.valdalor.arkaballid.model.bonus.score;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.model.MatrixEvent;

public class StaticScoreBonus implements ScoreBonus {
	final int bonus;

	public StaticScoreBonus(int bonus) {
		this.bonus=bonus;
	}

	@Override
	public int calculateScore(int ballCount, int score) {
		// ballCount is ignored: score 100 with bonus 20 gives 120.
		return bonus+score;
	}

	@Override
	public void handelEvent(MatrixEvent event) {
		
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 position) {
		
	}

	@Override
	public boolean update(float deltaTime) {
		return false;
	}

	@Override
	public void destroy() {
	
	}

}
