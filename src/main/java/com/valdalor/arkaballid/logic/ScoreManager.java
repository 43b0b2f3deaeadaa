/*
 * Turns a removed group of balls into points in two steps. calculateScore stores the pending value
 * in selected. addScore then adds it to currentScore, extends the time challenge when one was
 * given, shows a ScorePopup and clears the pending state, so calling addScore without
 * calculateScore first adds 0. calculateEndOfGameBonus applies only once per instance.
 */
package com.valdalor.arkaballid.logic;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.screens.TimeChallengeGameLogic;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.gdx.screens.popups.ScorePopup;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.bonus.score.ScoreBonus;

import java.util.ArrayList;
import java.util.List;

public class ScoreManager {

	int currentScore;

	int selected;

	int currentCount;

	TimeChallengeGameLogic tcgl;

	PopupsContainer popupsContainer;


	public void addScore(Vector2 position) {
		currentScore += selected;
		if (tcgl != null) {
			tcgl.increaseTime(selected);
		}
		
		popupsContainer.addPopup(new ScorePopup(selected, position));
		cancel();
		
	}

	public ScoreManager(PopupsContainer popupsContainter) {
		this.popupsContainer = popupsContainter;
	}
	
	public void increaseTimeToMax() {
		if (tcgl != null) {
			tcgl.increaseTime(33333333);
		}
	}

	public ScoreManager(TimeChallengeGameLogic tcgl,
			PopupsContainer popupsContainter) {

		this(popupsContainter);
		this.tcgl = tcgl;

	}

	public void cancel() {
		selected = 0;
		currentCount = 0;
	}

	public void calculateScore(List<Ball> ballsRemoved) {
		List<ScoreBonus> sbList=new ArrayList<ScoreBonus>();
		int count = 0;
		for (Ball ball : ballsRemoved) {
			count++;
			if (ball.getScoreBonus() != null) {
				sbList.add(ball.getScoreBonus());
			}
		}
		
		// The base value is the count squared, and each ScoreBonus then rewrites it in list order;
		// four balls give 16 before bonuses.
		selected=count*count;
		int tmpScore =selected;
		for (ScoreBonus scoreBonus : sbList) {
			tmpScore=scoreBonus.calculateScore(count, tmpScore);
		}
		
		currentCount=count;
		selected = tmpScore;
	}

	@Override
	public String toString() {
		return "score: "+currentScore+" selected: "+selected+" count: " + currentCount;
	}

	public int getScore() {
		return currentScore;
	}

	boolean endBonusAdded= false;
	public void calculateEndOfGameBonus(int ballsLeft) {
		if(!endBonusAdded) {
			if(ballsLeft == 0) {
				// The int compound assignment truncates, so 130 becomes 162.
				this.currentScore += this.currentScore*0.25;
			}else {
				// Three balls left give 35; ten or more give nothing.
				int bonus=Math.max(0, 10 - ballsLeft);
				this.currentScore += bonus*5;  
			}
			endBonusAdded = true;
		}
		
	}
}
