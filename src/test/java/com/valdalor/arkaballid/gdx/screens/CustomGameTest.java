/*
 * Opens the first custom level from the menu, checks cells its level file sets, ends the game with
 * a board that has no group and saves the score under the level's uid.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.model.bonus.effect.FrozingBall;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;

import org.junit.Test;

/** A custom game loads its level file, plays to its end and keeps its score under its name. */
public class CustomGameTest {

	@Test
	public void iceFieldPlaysAndKeepsItsScore() {
		Arkaballid game = Host.startGame();
		// Two taps, at 156 on the menu and then at 699, open the game whose uid is nazwa1.
		Host.tap(game, 240, 156);
		Host.tap(game, 240, 699);
		GameScreen screen = (GameScreen) Host.screen(game);
		assertEquals("nazwa1", screen.getGameLogic().getGameUid());
		Matrix m = screen.getGameLogic().getMatrix();
		assertTrue("R-f two rows up", m.get(1, 2).getColor() == BallType.RED && m.get(1, 2).isFrozen());
		assertTrue("B,f", m.get(3, 6).getBonus() instanceof FrozingBall);

		Host.tap(game, 240, 400);
		// No two neighbours share a colour, so no move is left and the next frame ends the game.
		Host.noMoveBoard(m);
		Host.frames(game, 1);
		assertEquals(GameScreen.GameState.GAME_OVER, screen.state);
		Host.nameToGive = "Cy";
		Host.tap(game, 240, 400);
		assertEquals("nazwa1", ((BestScoresScreen) Host.screen(game)).getCurrentGameUid());
		assertEquals("Cy", BestScoresManagerFactory.getBestScoresManager().getBestScore("nazwa1").getNick());
	}
}
