/*
 * Ball bonus that rewrites a score given the current ball count.
 */
package com.valdalor.arkaballid.model.bonus.score;

import com.valdalor.arkaballid.model.bonus.BallBonus;

public interface ScoreBonus extends BallBonus{
	
	int calculateScore(int ballCount, int score);

}
