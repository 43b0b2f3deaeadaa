/*
 * Checks ScoreManager's arithmetic on groups of balls and its end-of-game bonus, and checks
 * DynamicScoreBonus on its own. Popups go to a consumer that does nothing. calculateScore scores a
 * group into selected, and only addScore moves it into the score.
 */
package com.valdalor.arkaballid.logic;

import static org.junit.Assert.assertEquals;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.bonus.effect.Glare;
import com.valdalor.arkaballid.model.bonus.score.DynamicScoreBonus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A group's value, the bonuses that change it, and the end-of-game bonus. */
public class ScoreRulesTest {

	/**
	 * Puts the special balls first and pads with red balls up to count. With more specials than
	 * count, the list is just the specials.
	 */
	private static List<Ball> group(int count, Ball... special) {
		List<Ball> balls = new ArrayList<Ball>();
		for (Ball b : special) {
			balls.add(b);
		}
		while (balls.size() < count) {
			balls.add(new Ball(BallType.RED));
		}
		return balls;
	}

	@Test
	public void groupValueIsCountSquaredThenBonuses() {
		Host.start();
		ScoreManager sm = new ScoreManager(popup -> { });
		// Four plain balls are worth 4 * 4 = 16.
		sm.calculateScore(group(4));
		assertEquals(16, sm.selected);
		Ball gold = new Ball(BallType.GOLD);
		gold.setBonus(new Glare(gold, null));
		// A gold ball with Glare triples the group, so 16 becomes 48.
		sm.calculateScore(group(4, gold));
		assertEquals(48, sm.selected);
		Ball tile = new Ball(BallType.RED, new DynamicScoreBonus(4, 2.0));
		// The tile's count of 4 matches the group size, so it doubles the glared 48 to 96.
		sm.calculateScore(group(4, gold, tile));
		assertEquals("glare, then the tile", 96, sm.selected);
		sm.addScore(new com.badlogic.gdx.math.Vector2());
		assertEquals(96, sm.getScore());
		assertEquals(0, sm.selected);
	}

	@Test
	public void scoreTileMultipliesLessAwayFromItsCount() {
		DynamicScoreBonus tile = new DynamicScoreBonus(10, 2.0);
		// With a base of 100, the tile gives 200 at its count of 10, 170 one away, 140 two away,
		// 120 three away and 107 four away. Five away it gives no gain.
		int[] counts = {10, 9, 12, 13, 6, 15};
		int[] scores = {200, 170, 140, 120, 107, 100};
		for (int i = 0; i < counts.length; i++) {
			assertEquals("count " + counts[i], scores[i], tile.calculateScore(counts[i], 100));
		}
	}

	@Test
	public void endBonusOnceForFewOrNoBallsLeft() {
		ScoreManager sm = new ScoreManager(popup -> { });
		// currentScore is set directly from the same package, so the bonus lands on a known total.
		sm.currentScore = 1003;
		// No balls left adds 250, so 1003 becomes 1253.
		sm.calculateEndOfGameBonus(0);
		assertEquals(1253, sm.getScore());
		sm.calculateEndOfGameBonus(0);
		assertEquals("only once", 1253, sm.getScore());

		ScoreManager few = new ScoreManager(popup -> { });
		// Three balls left are worth 35, and twelve are worth nothing.
		few.calculateEndOfGameBonus(3);
		assertEquals(35, few.getScore());
		ScoreManager many = new ScoreManager(popup -> { });
		many.calculateEndOfGameBonus(12);
		assertEquals(0, many.getScore());
	}
}
