/*
 * Exercises Matrix on an 8 by 13 board with origin (0, 24). Before each test, Host.noMoveBoard
 * resets it to a full fill that offers no move. Tests place the balls they need with put, which
 * replaces whatever filled the cell, and act through Host.click. A first click selects a group and
 * a second click on it removes it. Positions are checked in pixels, at 60 per cell from the
 * origin.
 */
package com.valdalor.arkaballid.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.logic.ScoreManager;

import org.junit.Before;
import org.junit.Test;

/** The board's rules: which balls a group takes, gravity, closing columns, bricks, the end of moves. */
public class MatrixTest {

	private Matrix m;

	@Before
	public void board() {
		Host.start();
		// The score manager's popups go nowhere, since only the board is inspected.
		m = new Matrix(8, 13, new Vector2(0, 24), new ScoreManager(popup -> { }));
		Host.noMoveBoard(m);
	}

	@Test
	public void groupTakesSimilarUnfrozenNeighbours() {
		// Yellow at (2,0) with gold beside it at (3,0). Above the gold sit a multicolour ball and
		// then a yellow, and a frozen yellow at (4,0) touches the gold.
		m.put(2, 0, new Ball(BallType.YELLOW));
		m.put(3, 0, new Ball(BallType.GOLD));
		m.put(3, 1, new Ball(BallType.MULTI));
		m.put(3, 2, new Ball(BallType.YELLOW));
		m.put(4, 0, new Ball(BallType.YELLOW));
		m.get(4, 0).froze();
		Host.click(m, 2, 0);
		// Gold joins the yellow group here, and the yellow at (3,2) is reached only through the
		// multicolour ball.
		assertTrue(m.get(2, 0).isSelected() && m.get(3, 0).isSelected());
		assertTrue("multicolour joins any group", m.get(3, 1).isSelected() && m.get(3, 2).isSelected());
		assertFalse("a frozen ball stays out", m.get(4, 0).isSelected());

		// The ball at (6,6) is still the no-move fill, so it has no matching neighbour.
		Host.click(m, 6, 6);
		Host.click(m, 6, 6);
		assertFalse("a lone ball is not selected", m.get(6, 6).isSelected());
		Host.click(m, 3, 1);
		assertFalse("a group does not start from a multicolour ball", m.get(3, 1).isSelected());
	}

	@Test
	public void ballsFallIntoGapsAndEmptyColumnsClose() {
		m.put(5, 0, new Ball(BallType.YELLOW));
		m.put(5, 1, new Ball(BallType.YELLOW));
		// The ball two rows above the pair is the one expected to land on row 0.
		Ball falling = m.get(5, 2);
		Host.click(m, 5, 0);
		Host.click(m, 5, 0);
		assertSame(falling, m.get(5, 0));
		// It starts at its old row 2, at 24 + 2 * 60, and animates down to row 0 at 24.
		assertEquals("the fall is animated", 24 + 120, falling.getPosition().y, 0.01);
		assertEquals(24, falling.getTargetPosition().y, 0.01);
		// A plain Matrix does not refill, so the two removed cells leave the top of the column
		// empty.
		assertNull(m.get(5, 11));

		// Filling all of column 0 with yellow makes one group that empties the whole column.
		for (int y = 0; y < 13; y++) {
			m.put(0, y, new Ball(BallType.YELLOW));
		}
		Ball shifted = m.get(1, 4);
		Host.click(m, 0, 0);
		Host.click(m, 0, 0);
		assertSame(shifted, m.get(0, 4));
		// The shift left is not animated, since the ball's x is already column 0's.
		assertEquals(0, shifted.getPosition().x, 0.01);
		// Every later column moves left by one, so the last column is left empty.
		assertNull(m.get(7, 4));
	}

	@Test
	public void bricksStayPutAndHoldTheirColumn() {
		m.put(2, 0, new Ball(BallType.YELLOW));
		m.put(2, 1, new Ball(BallType.YELLOW));
		// The brick sits right above the removed pair, so nothing falls into the hole under it.
		m.put(2, 2, new Ball(BallType.BRICK));
		Ball overBrick = m.get(2, 3);
		Host.click(m, 2, 0);
		Host.click(m, 2, 0);
		assertNull(m.get(2, 0));
		assertEquals(BallType.BRICK, m.get(2, 2).getColor());
		assertSame(overBrick, m.get(2, 3));

		for (int y = 0; y < 13; y++) {
			m.put(0, y, new Ball(BallType.YELLOW));
		}
		// One brick anywhere in column 1 pins the whole column in place.
		m.put(1, 6, new Ball(BallType.BRICK));
		Ball besideBrick = m.get(1, 0);
		Host.click(m, 0, 0);
		Host.click(m, 0, 0);
		assertNull("a column with a brick does not move", m.get(0, 0));
		assertSame(besideBrick, m.get(1, 0));
	}

	@Test
	public void noMoveLeftUnlessTwoUnfrozenNeighboursMatch() {
		assertFalse(m.isMoveAvaiable());
		m.put(4, 4, new Ball(BallType.RED));
		m.put(4, 5, new Ball(BallType.RED));
		// A frozen partner does not count as a match.
		m.get(4, 5).froze();
		assertFalse(m.isMoveAvaiable());
		// Replacing the frozen ball with a fresh red makes the pair playable.
		m.put(4, 5, new Ball(BallType.RED));
		assertTrue(m.isMoveAvaiable());
	}
}
