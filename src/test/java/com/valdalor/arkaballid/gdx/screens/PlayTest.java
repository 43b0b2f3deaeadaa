/*
 * Plays a level 0 board rigged by hand, where all neighbours differ except a yellow pair in column
 * 3 and an all-yellow column 0, so that each tap's effect on selection, score and layout can be
 * checked.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.screens.popups.ScorePopup;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;

import org.junit.Test;

/** Selecting, valuing and removing a group by taps. */
public class PlayTest {

	@Test
	public void tapsSelectRemoveAndCancelGroups() {
		Arkaballid game = Host.startGame();
		Host.tap(game, 240, 699);
		Host.tap(game, 240, ((ClassicLevelChooseScreen) Host.screen(game)).yCoordsForLevels[0] - 2);
		GameScreen screen = (GameScreen) Host.screen(game);
		Matrix m = screen.getGameLogic().getMatrix();
		Host.noMoveBoard(m);
		m.put(3, 0, new Ball(BallType.YELLOW));
		m.put(3, 1, new Ball(BallType.YELLOW));
		for (int y = 0; y < 13; y++) {
			m.put(0, y, new Ball(BallType.YELLOW));
		}
		// Kept so that where they land after the removals can be checked by identity.
		Ball above = m.get(3, 2);
		Ball nextColumn = m.get(1, 5);
		Host.tap(game, 240, 400);

		Host.tapBall(game, 5, 5);
		assertFalse("a lone ball is not selected", m.get(5, 5).isSelected());
		Host.tapBall(game, 3, 0);
		assertTrue(m.get(3, 0).isSelected() && m.get(3, 1).isSelected());
		// Two balls are worth 2 squared, shown as selected 4 before any points are added.
		assertEquals("score: 0 selected: 4 count: 2", screen.getGameLogic().getScoreAsString());
		Host.tapBall(game, 6, 6);
		assertFalse("a tap elsewhere cancels", m.get(3, 0).isSelected());
		assertEquals("score: 0 selected: 0 count: 0", screen.getGameLogic().getScoreAsString());

		Host.tapBall(game, 3, 1);
		// The second tap on a selected group removes it: the score becomes 4, and the ball from
		// row 2 drops two rows to row 0.
		Host.tapBall(game, 3, 1);
		assertEquals(4, (int) screen.getGameLogic().getScore());
		assertSame("the ball above falls into the gap", above, m.get(3, 0));
		assertTrue(screen.renderer.popups.get(screen.renderer.popups.size() - 1) instanceof ScorePopup);

		Host.tapBall(game, 0, 12);
		Host.tapBall(game, 0, 12);
		// 13 balls add 13 squared = 169.
		assertEquals(4 + 169, (int) screen.getGameLogic().getScore());
		assertSame("the empty column closes", nextColumn, m.get(0, 5));
		// Columns shift left, leaving the rightmost, column 7, empty.
		assertNull(m.get(7, 0));
	}
}
