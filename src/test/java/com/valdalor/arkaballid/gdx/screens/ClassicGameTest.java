/*
 * Plays level 0 of the classic mode from the level chooser to game over through Host's scripted
 * taps, then checks the saved name, the level's stored score and stars, and that level 1 opens
 * with frozen balls.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.ClassicLevelManagerImpl;
import com.valdalor.arkaballid.settings.model.ClassicLevel;

import org.junit.Test;

/** The level choice, a classic game to its end, its saved score and the next level. */
public class ClassicGameTest {

	/**
	 * Taps the chooser 2 px below the y it stores for that level.
	 */
	private static void tapLevel(Arkaballid game, int level) {
		ClassicLevelChooseScreen chooser = (ClassicLevelChooseScreen) Host.screen(game);
		Host.tap(game, 240, chooser.yCoordsForLevels[level] - 2);
	}

	@Test
	public void levelZeroPlayedToTheEndUnlocksLevelOne() {
		Arkaballid game = Host.startGame();
		Host.tap(game, 240, 699);
		// On fresh storage the chooser holds a single starter.
		assertEquals(1, ((ClassicLevelChooseScreen) Host.screen(game)).starters.size());
		tapLevel(game, 1);
		assertTrue("a locked level does not start", Host.screen(game) instanceof ClassicLevelChooseScreen);

		tapLevel(game, 0);
		GameScreen screen = (GameScreen) Host.screen(game);
		assertTrue(screen.getGameLogic() instanceof ClassicGameLogic);
		// One red group covers the whole 104-ball board, so a single removal empties it.
		Host.fill(screen.getGameLogic().getMatrix(), BallType.RED);
		// Starts the game; the next tap on a ball selects the group and the second removes it.
		Host.tap(game, 240, 400);
		Host.tapBall(game, 0, 0);
		Host.tapBall(game, 0, 0);
		assertEquals(GameScreen.GameState.GAME_OVER, screen.state);
		// 104 squared is 10816, and a quarter more gives 10816 + 2704 = 13520.
		assertEquals("104 balls squared, with a quarter more for an empty board", 13520, (int) screen.getGameLogic().getScore());

		Host.nameToGive = "Ann";
		// With a name to give, the tap on the game-over screen saves the score and returns to the
		// chooser.
		Host.tap(game, 240, 400);
		assertTrue(Host.screen(game) instanceof ClassicLevelChooseScreen);
		assertEquals("Ann", BestScoresManagerFactory.getBestScoresManager().getBestScore("classic").getNick());
		// A new manager reads the levels back from storage.
		ClassicLevelManagerImpl levels = new ClassicLevelManagerImpl();
		ClassicLevel level0 = levels.getLevel(0);
		assertEquals(13520, level0.getMaxScore());
		assertEquals(3, level0.getStartsRate());
		assertEquals(1, (int) levels.getHighestUnlocked());

		tapLevel(game, 1);
		Matrix board = ((GameScreen) Host.screen(game)).getGameLogic().getMatrix();
		assertTrue("level 1 freezes its five balls", board.get(2, 3).isFrozen() && board.get(4, 9).isFrozen());
		assertFalse(board.get(0, 0).isFrozen());
	}
}
