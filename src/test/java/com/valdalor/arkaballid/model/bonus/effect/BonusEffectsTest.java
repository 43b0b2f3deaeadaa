/*
 * Runs a BombBall and a FrozingBall on a board filled by Host.noMoveBoard and counts what they
 * leave. Each effect's update returns true once its fuse has run out and hands a popup to the
 * consumer. The board changes only when that popup's update reports it has finished. The counts
 * show the radii are measured as straight-line distance.
 */
package com.valdalor.arkaballid.model.bonus.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.screens.popups.Popup;
import com.valdalor.arkaballid.logic.ScoreManager;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;

/** A bomb's blast and a freezing ball's frost, each run out through the popup that carries it. */
public class BonusEffectsTest {

	private final List<Popup> popups = new ArrayList<Popup>();
	private Matrix m;

	@Before
	public void board() {
		Host.start();
		m = new Matrix(8, 13, new Vector2(0, 24), new ScoreManager(popups::add));
		Host.noMoveBoard(m);
	}

	/**
	 * Applies the test to all 104 cells, empty ones included, so the predicate is handed null for
	 * an empty cell.
	 */
	private int count(Predicate<Ball> test) {
		int result = 0;
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 13; y++) {
				result += test.test(m.get(x, y)) ? 1 : 0;
			}
		}
		return result;
	}

	@Test
	public void bombClearsARadiusOfFiveWhenItsFuseEnds() {
		Ball owner = m.get(0, 12);
		BombBall bomb = new BombBall(owner, m, popups::add);
		owner.setBonus(bomb);
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		bomb.draw(batch, owner.getPosition());
		// The fuse outlasts 12 seconds and ends within 13.
		assertFalse(bomb.update(12f));
		assertTrue(bomb.update(1f));
		// The popup finishes within 0.31 seconds, and only then are the balls gone.
		assertTrue(popups.get(0).update(0.31f));
		// From the corner (0,12), the cells with dx² + dy² ≤ 25 number 6, 5, 5, 5, 4 and 1 for dx
		// = 0 to 5, which makes 26. (5,12) is just inside and (0,6) just outside.
		assertEquals(26, count(ball -> ball == null));
		assertNull(m.get(5, 12));
		assertNotNull(m.get(0, 6));
	}

	@Test
	public void freezingBallFreezesARadiusOfTwo() {
		Ball owner = m.get(4, 6);
		FrozingBall frost = new FrozingBall(owner, m, popups::add);
		// This fuse outlasts 4 seconds and ends within 4.3.
		assertFalse(frost.update(4f));
		assertTrue(frost.update(0.3f));
		assertTrue(popups.get(0).update(0.31f));
		// Around (4,6), dx² + dy² ≤ 4 covers 5 + 3 + 3 + 1 + 1 = 13 cells, the owner included. The
		// count relies on the fill having no frozen ball and no empty cell.
		assertEquals(13, count(ball -> ball.isFrozen()));
		assertTrue(m.get(4, 8).isFrozen() && m.get(5, 7).isFrozen());
		assertFalse(m.get(4, 9).isFrozen());
	}
}
