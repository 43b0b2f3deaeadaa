/*
 * Runs the time-challenge mode: a time pool drains every frame at a rate that grows with the
 * level, and increaseTime refills it up to a cap. The level rises after each 30 seconds of play,
 * showing a popup, and the game ends when the pool reaches zero. The matrix uses four colours,
 * three rare-ball factories and three bonus factories, and the time bar shows the pool as a share
 * of the cap.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.popups.LevelPopup;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.logic.ScoreManager;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.model.TimeChallengeBallFactory;
import com.valdalor.arkaballid.model.bonus.AbstractRandomFactory;
import com.valdalor.arkaballid.model.bonus.effect.BombBallRandomFactory;
import com.valdalor.arkaballid.model.bonus.effect.FrozingBallRandomFactory;
import com.valdalor.arkaballid.model.effects.factories.DynamicScoreBonusFactory;
import com.valdalor.arkaballid.model.random.RandomRareBallFactoryManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimeChallengeGameLogic extends BasicGameLogic {
	 /**
	  * Seconds between level-ups.
	  */
	 static final float lvlTime = 30;
	 private static final int MNOZNIK_PUNKTOWY = 12;
	 /**
	  * Cap on the time pool and the divisor for the bar's fill.
	  */
	 static final float MAX = 20000;
	 private static final int TAJEMNICZY_MNOZNIK = 60;
	 
	 int actualLvl = 1;
	 float globaltime;
	 /**
	  * Starting pool: at level 1 it drains 240 per second, so with no refills it lasts about 29
	  * seconds and fills 0.35 of the bar.
	  */
	 float currentTime = 7000;
	 float subtrahend = 0;
	 
	 
	public TimeChallengeGameLogic(WorldListener listener, PopupsContainer popupsContainer,
			Vector2 matrixPosition) {
		super(listener, popupsContainer, matrixPosition);
		timeBar = new TimeBar(Assets.gl.timeBarPosition(), Assets.gl.timeBarAlign(), true);
		updateSubtrahend();
	}
	
	/**
	 * Drain per second: level 1 gives (1+3)·60 = 240, level 2 gives 300.
	 */
	private void updateSubtrahend(){
		subtrahend = (actualLvl + 3) * TAJEMNICZY_MNOZNIK;
	}
	
	@Override
	protected void initScore(PopupsContainer popupsContainter) {
		scoreManager = new ScoreManager(this, popupsContainter);
	}

	@Override
	public int getCurrentLevel() {
		return actualLvl;
	}

	@Override
	protected void initMatrix(Vector2 matrixPosition) {
		Set<BallType> collors = new HashSet<BallType>();
		collors.add(BallType.BLUE);
		collors.add(BallType.GREEN);
		collors.add(BallType.RED);
		collors.add(BallType.YELLOW);
		
		List<AbstractRandomFactory<BallType>> factories = new ArrayList<AbstractRandomFactory<BallType>>();
		factories.add(RandomRareBallFactoryManager.getMultiBallFactory());
		factories.add(RandomRareBallFactoryManager.getSandBallFactory());
		factories.add(RandomRareBallFactoryManager.getGoldBallFactory());
		
		TimeChallengeBallFactory factory = new TimeChallengeBallFactory(this, collors, factories);
		
		// The matrix takes the factory, and setManipulator then gives the factory the matrix, so
		// the factory stays incomplete until that call.
		matrix = new Matrix(8, 13, matrixPosition, collors, scoreManager, factory);
		
		factory.setManipulator(matrix);
		factory.addBonusFactory(new FrozingBallRandomFactory(container,matrix));
		factory.addBonusFactory(new BombBallRandomFactory(container,matrix));
		factory.addBonusFactory(new DynamicScoreBonusFactory());
	}
	

	@Override
	public void update(float deltaTime, float accelX) {
		super.update(deltaTime, accelX);
		// The drain scales with frame time, so it does not depend on frame rate.
		currentTime -= subtrahend * deltaTime;
		globaltime += deltaTime;
		// GameScreen stops calling update once it sees GAME_OVER, so the pool is not drained
		// further.
		if(currentTime <= 0){
			this.state = GameLogicState.GAME_OVER;
		}
		if(globaltime > lvlTime){
			// Any excess above 30 seconds is dropped rather than carried into the next level.
			globaltime = 0;
			increaseLvl();
		}
		timeBar.setPercent(currentTime / MAX);
	}
	
	/**
	 * Key under which GameScreen opens the best-scores screen for this mode.
	 */
	@Override
	public String getGameUid(){
		return "time";
	}
	
	public void increaseLvl(){
		actualLvl += 1;
		container.addPopup(new LevelPopup(actualLvl));
		updateSubtrahend();
	}
	
	
	public void increaseTime(int score){
		// Each score point buys 12 units: 50 points add 600, clamped to MAX.
		currentTime += (score * MNOZNIK_PUNKTOWY);
		if(currentTime > MAX){
			currentTime = MAX;
		} 
	}

	@Override
	public ObjectToRender[] addisionalObjects() {
		return new ObjectToRender[] {timeBar};
	}
}
