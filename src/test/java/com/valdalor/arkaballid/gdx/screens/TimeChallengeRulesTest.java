/*
 * Drives a TimeChallengeGameLogic directly, with no screen, and checks its clock and board rules
 * through its fields and getters. Each test gets a fresh logic whose board origin is (0, 24), and
 * every popup it raises is collected into a list for inspection. Time moves on only through
 * update(delta, 0). Balls are removed by clicking the same cell twice through Host.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.screens.popups.LevelPopup;
import com.valdalor.arkaballid.gdx.screens.popups.Popup;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The time budget, the level clock, the refill from above and a sand ball reaching the bottom. */
public class TimeChallengeRulesTest {

	private final List<Popup> popups = new ArrayList<Popup>();
	private TimeChallengeGameLogic logic;

	@Before
	public void game() {
		Host.start();
		// The popup consumer is the list's add, so the popups land in the list in the order they
		// are raised.
		logic = new TimeChallengeGameLogic(null, popups::add, new Vector2(0, 24));
		// initMatrix must run before any test reads getMatrix or calls update.
		logic.initMatrix();
	}

	@Test
	public void timeDrainsAndScoringRefillsUpToTheMaximum() {
		// One second at level 1 drains 240 from the starting 7000.
		logic.update(1f, 0);
		assertEquals(7000 - 240, logic.currentTime, 0.01);
		// From 6760, increaseTime(100) lands on 7960, so 100 points add 1200 of time here.
		logic.increaseTime(100);
		assertEquals(7960, logic.currentTime, 0.01);
		// A refill far past the cap is clipped to MAX rather than rejected.
		logic.increaseTime(10000);
		assertEquals(TimeChallengeGameLogic.MAX, logic.currentTime, 0.01);
		// With only 100 left, a full second's drain of 240 takes the clock below zero, which ends
		// the game.
		logic.currentTime = 100;
		logic.update(1f, 0);
		assertEquals(BasicGameLogic.GameLogicState.GAME_OVER, logic.state);
	}

	@Test
	public void levelRisesEveryThirtySecondsAndDrainsFaster() {
		// Thirty one-second updates still leave level 1, and the 31st crosses into level 2.
		for (int i = 0; i < 30; i++) {
			logic.update(1f, 0);
		}
		assertEquals(1, logic.getCurrentLevel());
		logic.update(1f, 0);
		assertEquals(2, logic.getCurrentLevel());
		assertTrue(popups.get(popups.size() - 1) instanceof LevelPopup);
		// Raising the clock first keeps the drain away from zero. At level 2, one second takes 300
		// instead of 240.
		logic.currentTime = 10000;
		logic.update(1f, 0);
		assertEquals(10000 - 300, logic.currentTime, 0.01);
	}

	@Test
	public void removedBallsAreRefilledFromAbove() {
		Matrix m = logic.getMatrix();
		Host.noMoveBoard(m);
		m.put(2, 11, new Ball(BallType.YELLOW));
		m.put(2, 12, new Ball(BallType.YELLOW));
		// The first click selects the pair and the second removes it. The loops then check that
		// every hole is already refilled.
		Host.click(m, 2, 12);
		Host.click(m, 2, 12);
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 13; y++) {
				assertNotNull(m.get(x, y));
			}
		}
		// At 60 pixels per row from the origin 24, the new ball for row 12 starts two rows above
		// it and slides down to its cell.
		assertEquals("new balls start above the board", 24 + 60 * 14, m.get(2, 12).getPosition().y, 0.01);
		assertEquals(24 + 60 * 12, m.get(2, 12).getTargetPosition().y, 0.01);
	}

	@Test
	public void sandAtTheBottomRefillsTheTimeAndLeaves() {
		Matrix m = logic.getMatrix();
		Host.noMoveBoard(m);
		m.put(0, 0, new Ball(BallType.YELLOW));
		m.put(0, 1, new Ball(BallType.YELLOW));
		Ball sand = new Ball(BallType.SAND);
		sand.setBonus(BallType.SAND.getBuildinBonus(sand, m));
		// The sand sits on the pair, so removing the pair drops it to the bottom row. That fills
		// the clock to MAX and takes the sand off the board.
		m.put(0, 2, sand);
		Host.click(m, 0, 0);
		Host.click(m, 0, 0);
		assertEquals(TimeChallengeGameLogic.MAX, logic.currentTime, 0.01);
		// Checking every row of column 0 shows the sand was removed, not merely moved.
		for (int y = 0; y < 13; y++) {
			assertNotSame(sand, m.get(0, y));
		}
	}
}
