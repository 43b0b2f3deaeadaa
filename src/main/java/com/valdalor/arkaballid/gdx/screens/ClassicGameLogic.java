/*
 * Runs one numbered classic level on top of the shared game logic. The constructor stores the
 * level and queues a level popup. initMatrix builds the base matrix and then applies a fixed
 * layout for that level, made of frozen, MULTI or BRICK balls. finishGame then records the result.
 * The star limits loaded in initMatrix are kept in sts and read again in finishGame, so initMatrix
 * has to run first. Scores are saved under a key that includes the level number, while getGameUid
 * reports only the plain key.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.screens.popups.LevelPopup;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.ClassicLevelManager;
import com.valdalor.arkaballid.settings.ClassicLevelManagerImpl;
import com.valdalor.arkaballid.settings.Score;
import com.valdalor.arkaballid.settings.Settings;
import com.valdalor.arkaballid.settings.model.ClassicLevel;
import com.valdalor.arkaballid.settings.model.ClassicLevelGenerator;
import com.valdalor.arkaballid.settings.model.ScoreToStars;

public class ClassicGameLogic extends BasicGameLogic {

	/**
	 * Star limits for this level, set in initMatrix; finishGame uses them to decide unlocking and
	 * the stored star rating.
	 */
	private ScoreToStars sts;

	private int level;

	public ClassicGameLogic(WorldListener listener,
			PopupsContainer popupsContainter, Vector2 matrixPosition,int classicLvl) {
		super(listener, popupsContainter, matrixPosition);
		level = classicLvl;
		container.addPopup(new LevelPopup(level));
	}

	@Override
	public String getGameUid() {
		return "classic";
	}

	private String getGameUidWithLvl() {
		// Level 0 shares the plain key with getGameUid; level 3, for example, is stored as
		// "classic3".
		return level != 0 ? "classic" + level : "classic";
	}

	@Override
	public void initMatrix() {
		// The matrix is built before any cell is changed, so freezeBall, put and freezeLine below
		// act on the balls it created.
		initMatrix(matrixPosition);
		sts = ClassicLevelGenerator.getLimitForLvl(level);
		// Cells are addressed as (column, row), with columns 0 to 7. Levels with no branch here
		// keep the unchanged base layout.
		if (level == 1) {
			freezeBall(2, 3);
			freezeBall(6, 3);
			freezeBall(7, 6);
			freezeBall(1, 6);
			freezeBall(4, 9);
		} else if (level == 2) {
			freezeBall(0, 6);
			freezeBall(1, 5);
			freezeBall(2, 4);
			freezeBall(3, 5);
			freezeBall(4, 6);
			freezeBall(5, 7);
			freezeBall(6, 6);
			freezeBall(7, 5);
		} else if (level == 3) {
			freezeBall(0, 3);
			freezeBall(1, 2);
			freezeBall(2, 3);
			freezeBall(3, 4);
			freezeBall(4, 4);
			freezeBall(5, 3);
			freezeBall(6, 2);
			freezeBall(7, 3);
		} else if (level == 4) {
			freezeBall(0, 0);
			freezeBall(1, 0);
			freezeBall(3, 6);
			freezeBall(4, 6);
			freezeBall(6, 0);
			freezeBall(7, 0);
		} else if (level == 5) {
			freezeBall(0, 2);
			freezeBall(1, 3);
			freezeBall(3, 5);
			freezeBall(4, 6);
			freezeBall(6, 8);
			freezeBall(7, 9);
			// put replaces the ball in a cell with a new MULTI ball; unlike the cells above, these
			// are not frozen.
			matrix.put(2, 4, new Ball(BallType.MULTI));
			matrix.put(5, 7, new Ball(BallType.MULTI));
		} else if (level == 6) {
			matrix.put(0, 0, new Ball(BallType.MULTI));
			matrix.put(0, 1, new Ball(BallType.MULTI));
			matrix.put(1, 2, new Ball(BallType.MULTI));
			matrix.put(1, 3, new Ball(BallType.MULTI));
			matrix.put(2, 4, new Ball(BallType.MULTI));
			matrix.put(2, 5, new Ball(BallType.MULTI));
			matrix.put(3, 6, new Ball(BallType.MULTI));
			matrix.put(4, 6, new Ball(BallType.MULTI));
			matrix.put(5, 7, new Ball(BallType.MULTI));
			matrix.put(5, 8, new Ball(BallType.MULTI));
			matrix.put(6, 9, new Ball(BallType.MULTI));
			matrix.put(6, 10, new Ball(BallType.MULTI));
			matrix.put(7, 11, new Ball(BallType.MULTI));
			matrix.put(7, 12, new Ball(BallType.MULTI));
		} else if (level == 7) {
			matrix.put(0, 0, new Ball(BallType.MULTI));
			matrix.put(7, 0, new Ball(BallType.MULTI));
			matrix.put(1, 2, new Ball(BallType.MULTI));
			matrix.put(6, 2, new Ball(BallType.MULTI));
			// Rows 3, 4, 9 and 10 are frozen across all eight columns, and the MULTI corners are
			// placed above and below them.
			freezeLine(3);
			freezeLine(4);
			freezeLine(9);
			freezeLine(10);
			matrix.put(1, 11, new Ball(BallType.MULTI));
			matrix.put(6, 11, new Ball(BallType.MULTI));
			matrix.put(0, 12, new Ball(BallType.MULTI));
			matrix.put(7, 12, new Ball(BallType.MULTI));
		} else if (level == 8) {
			// The four arrows start at rows 1, 4, 7 and 10; each one spans up to four rows.
			frozeArrow(1);
			frozeArrow(4);
			frozeArrow(7);
			frozeArrow(10);
		} else if (level == 9) {
			matrix.put(4, 4, new Ball(BallType.BRICK));
		}

	}

	/**
	 * Places a frozen MULTI pair in each of up to four rows, moving outward from the centre. For
	 * y=1 the pairs are (3,1)/(4,1), (2,2)/(5,2), (1,3)/(6,3) and (0,4)/(7,4). The loop stops once
	 * a row would pass 12, so y=10 gets only rows 10 to 12.
	 */
	private void frozeArrow(int y) {
		for (int i = 0; i < 4; i++) {
			if (y + i > 12) {
				break;
			}
			matrix.put(3 - i, y + i, new Ball(BallType.MULTI));
			matrix.put(i + 4, y + i, new Ball(BallType.MULTI));
			// Freezing happens after put, so it is the new MULTI balls that end up frozen.
			matrix.get(3 - i, y + i).froze();
			matrix.get(i + 4, y + i).froze();
		}
	}

	/**
	 * Freezes whatever ball is already in the cell and keeps its type.
	 */
	private void freezeBall(int x, int y) {
		Ball ball = matrix.get(x, y);
		ball.froze();
	}

	private void freezeLine(int y) {
		for (int i = 0; i < 8; ++i) {
			matrix.get(i, y).froze();
		}
	}

	@Override
	public void finishGame(String nick) {
		// With a null or empty nick, neither the score nor the nickname is saved.
		if (nick != null && !"".equals(nick)) {
			BestScoresManagerFactory
					.getBestScoresManager()
					.saveScore(getGameUidWithLvl(), nick, getScore());
			Settings.lastUserNick = nick;
			Settings.save();
		}
		ClassicLevelManager manager = new ClassicLevelManagerImpl();
		// Any score worth at least one star unlocks the next level, even if it is not a best
		// score.
		if (sts.getStarsCount(getScore()) > 0) {
			manager.unlock(level + 1);
		}
		// The best score is read after the save above, so it can be this game's score.
		Score bestScore = BestScoresManagerFactory.getBestScoresManager()
				.getBestScore(getGameUidWithLvl());
		if (bestScore != null) {
			ClassicLevel clLevel = manager.getLevel(level);
			if (clLevel != null) {
				clLevel.setMaxScore(bestScore.getScoreAsInt());
				clLevel.setMaxScoreNick(bestScore.getNick());
				// The stored rating comes from the best score, not from the score of this game.
				clLevel.setStartsRate(sts.getStarsCount(bestScore
						.getScoreAsInt()));
				manager.saveLevel(clLevel);
			}
		}
	}

}
