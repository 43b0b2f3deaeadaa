/*
 * Checks classic-mode progress without any screen: star thresholds, building and extending the
 * level list, and what a finished level writes to storage, driving ClassicGameLogic directly with
 * a group of red balls scored as its size squared.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.ClassicLevelManagerImpl;
import com.valdalor.arkaballid.settings.model.ClassicLevel;
import com.valdalor.arkaballid.settings.model.ClassicLevelGenerator;
import com.valdalor.arkaballid.settings.model.ScoreToStars;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Stars from scores, the level list and its upgrade, and what finishing a classic level unlocks. */
public class ClassicProgressTest {

	/**
	 * Clears storage before each test so levels and scores from an earlier test do not carry over.
	 */
	@Before
	public void cleanStorage() {
		Host.start();
	}

	private static ClassicGameLogic finished(int level, int groupSize, String nick) {
		// Popups are dropped, and the board offset of 24 px matches Host's layout.
		ClassicGameLogic logic = new ClassicGameLogic(null, popup -> { }, new Vector2(0, 24), level);
		logic.initMatrix();
		List<Ball> group = new ArrayList<Ball>();
		while (group.size() < groupSize) {
			group.add(new Ball(BallType.RED));
		}
		// Values the group first, then adds that value to the score, as a second tap does in play:
		// 20 balls give 400 and 30 give 900.
		logic.scoreManager.calculateScore(group);
		logic.scoreManager.addScore(new Vector2());
		logic.finishGame(nick);
		return logic;
	}

	@Test
	public void starsNeedAScoreAboveEachThreshold() {
		// A score must exceed a threshold to earn its star: 700 gives none, 701 gives one.
		ScoreToStars stars = new ScoreToStars(700, 1000, 1400);
		assertEquals(0, stars.getStarsCount(700));
		assertEquals(1, stars.getStarsCount(701));
		assertEquals(1, stars.getStarsCount(1000));
		assertEquals(2, stars.getStarsCount(1001));
		assertEquals(3, stars.getStarsCount(5000));
	}

	@Test
	public void levelListIsMadeAndUpgradedToTen() {
		ClassicLevelGenerator generator = new ClassicLevelGenerator();
		// Null means no stored list: ten levels, with level 0 unlocked and level 1 locked.
		List<ClassicLevel> fresh = generator.checkForUpgrade(null);
		assertEquals(10, fresh.size());
		assertTrue(fresh.get(0).isUnlocked());
		assertFalse(fresh.get(1).isUnlocked());

		List<ClassicLevel> old = new ArrayList<ClassicLevel>();
		for (int i = 0; i < 3; i++) {
			old.add(new ClassicLevel(i, true));
		}
		// Three stored levels keep their unlock flags and are extended to ten, numbered 0 to 9.
		List<ClassicLevel> upgraded = generator.checkForUpgrade(old);
		assertEquals(10, upgraded.size());
		assertTrue(upgraded.get(2).isUnlocked());
		assertFalse(upgraded.get(3).isUnlocked());
		assertEquals(9, upgraded.get(9).getNumber());

		BestScoresManagerFactory.getBestScoresManager().saveScore("classic", "Old", 800);
		// An empty list with an old classic score of 800 gives level 0 one star; since 400 earns
		// none below, level 0's first threshold is at least 400 and under 800.
		List<ClassicLevel> fromScore = generator.checkForUpgrade(new ArrayList<ClassicLevel>());
		assertEquals(1, fromScore.get(0).getStartsRate());
		assertTrue("an old classic score with a star unlocks level 1", fromScore.get(1).isUnlocked());
	}

	@Test
	public void finishingUnlocksTheNextLevelOnlyWithAStar() {
		finished(0, 20, "Bo");
		ClassicLevelManagerImpl levels = new ClassicLevelManagerImpl();
		assertEquals("400 points give no star", 0, (int) levels.getHighestUnlocked());
		assertEquals(400, levels.getLevel(0).getMaxScore());

		// 900 replaces 400 as level 0's best, earns one star and unlocks level 1.
		finished(0, 30, "Bo");
		assertEquals(1, (int) levels.getHighestUnlocked());
		assertEquals(900, levels.getLevel(0).getMaxScore());
		assertEquals(1, levels.getLevel(0).getStartsRate());

		// Level 3 is finished with 900 although levels 1 and 2 were never played; its score goes
		// under classic3 and level 4 opens.
		finished(3, 30, "Di");
		assertEquals("Di", BestScoresManagerFactory.getBestScoresManager().getBestScore("classic3").getNick());
		assertEquals(900, levels.getLevel(3).getMaxScore());
		assertTrue(levels.getLevel(4).isUnlocked());
		assertEquals(900, BestScoresManagerFactory.getBestScoresManager().getBestScore("classic").getScoreAsInt());
	}
}
