/*
 * Core logic of the classic mode: it holds the ball matrix, score manager, time bar and a state
 * flag, and acts as a LevelManager that always reports level 1. The constructor builds the score
 * manager, resets the rare-ball factories and fills the time bar to 100 percent, but it does not
 * create the matrix. initMatrix() must therefore run before update or getMatrix, since update asks
 * the matrix whether moves remain. Each update advances the shared highlight timer and sets
 * GAME_OVER once no move is left. finishGame stores the score under this mode's id and remembers
 * the nick.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.logic.LevelManager;
import com.valdalor.arkaballid.logic.ScoreManager;
import com.valdalor.arkaballid.model.BallEnlightenerAlphaManager;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.model.random.RandomRareBallFactoryManager;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.Settings;

import java.util.HashSet;
import java.util.Set;

public class BasicGameLogic implements LevelManager {
	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15 * 20;
	public static final Vector2 gravity = new Vector2(0, -12);


	/**
	 * Plansza z kulkami
	 */
	public Matrix matrix;

	/**
	 * Stan gry
	 */
	protected GameLogicState state;

	/**
	 * Pasek wyswietlajacy czas
	 */
	protected TimeBar timeBar;

	protected ScoreManager scoreManager;
	
	protected PopupsContainer container;

	protected Vector2 matrixPosition;
	
	public TimeBar getTimeBar() {
		return timeBar;
	}

	public BasicGameLogic(WorldListener listener, PopupsContainer popupsContainter, Vector2 matrixPosition) {
		this.container = popupsContainter;
		this.matrixPosition = matrixPosition;
		// The score manager is built first because initMatrix later hands scoreManager to the
		// Matrix. initScore is protected, so a subclass can supply a different ScoreManager.
		initScore(popupsContainter);
		RandomRareBallFactoryManager.initNewFactories();
		
		// Position and orientation come from the active layout: horizontal at the origin on large
		// screens, vertical at x = 320 on small ones.
		timeBar = new TimeBar(Assets.gl.timeBarPosition(), Assets.gl.timeBarAlign(), false);
		timeBar.setPercent(100);
	}

	protected void initScore(PopupsContainer popupsContainter) {
		scoreManager = new ScoreManager(popupsContainter);
	}

	/**
	 * The board uses four colors and dimensions 8 and 13. A duplicate color would collapse in the
	 * set.
	 */
	protected void initMatrix(Vector2 matrixPosition) {
		Set<BallType> collors = new HashSet<BallType>();
		collors.add(BallType.BLUE);
		collors.add(BallType.GREEN);
		collors.add(BallType.RED);
		collors.add(BallType.YELLOW);
		matrix = new Matrix(8, 13, matrixPosition, collors, scoreManager);
	}
	
	/**
	 * Uses the position given to the constructor, so subclasses can override the two-argument form
	 * and still be reached from here.
	 */
	public void initMatrix(){
		initMatrix(this.matrixPosition);
	}
	
	public void update(float deltaTime, float accelX) {
		BallEnlightenerAlphaManager.update(deltaTime);
		checkGameOver();
	}

	/**
	 * Pobranie planszy
	 * 
	 * @return matrix z kulkami
	 */
	public Matrix getMatrix() {
		return matrix;
	}

	/**
	 * This is the only place in this class that assigns state. Once it becomes GAME_OVER it is
	 * never set back here.
	 */
	private void checkGameOver() {
		if (!matrix.isMoveAvaiable()) {
			state = GameLogicState.GAME_OVER;
		}
	}

	@Override
	public int getCurrentLevel() {
		return 1;
	}

	public static enum GameLogicState {
		RUNNING, NEXT_LEVEL, GAME_OVER;
	}

	/**
	 * A one-element array, because the time bar is the only extra object this mode renders.
	 */
	public ObjectToRender[] addisionalObjects() {
		ObjectToRender[] result = new ObjectToRender[1];
		result[0] = timeBar;
		return result;
	}

	public String getScoreAsString() {
		return scoreManager.toString();
	}

	public Integer getScore() {
		return scoreManager.getScore();
	}

	/**
	 * This id keys the saved best scores. BestScoresScreen defaults to the same "classic" id.
	 */
	public String getGameUid() {
		return "classic";
	}

	public String getResult() {
		return String.valueOf(scoreManager.getScore());
	}

	public void finishGame(String nick) {
		// A null or empty nick skips both saving the score and remembering the nick.
		if (nick != null && !"".equals(nick)) {
			BestScoresManagerFactory.getBestScoresManager().saveScore(getGameUid(), nick, getScore());

			// Zapisywanie ostatniego nicku
			Settings.lastUserNick = nick;
			// The remembered nick is written out right after the score is saved.
			Settings.save();
		}
	}
}
