/*
 * Checks the ways into and out of a pause in a time game: a tap on the time bar, the host's back
 * key through Game.back, and the taps and icon of the paused screen.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;

import org.junit.Test;

/** Pausing on the time bar or with the host's back key, resuming, and leaving. */
public class PauseTest {

	/**
	 * 518 on the menu opens the time game; 400 starts it.
	 */
	private static GameScreen startTimeGame(Arkaballid game) {
		Host.tap(game, 240, 518);
		GameScreen screen = (GameScreen) Host.screen(game);
		Host.tap(game, 240, 400);
		assertEquals(GameScreen.GameState.GAME_RUNNING, screen.state);
		return screen;
	}

	@Test
	public void timeBarAndBackKeyPause() {
		Arkaballid game = Host.startGame();
		GameScreen screen = startTimeGame(game);
		Host.tap(game, 240, 10);
		assertEquals(GameScreen.GameState.GAME_PAUSED, screen.state);
		Host.tap(game, 240, 400);
		assertEquals(GameScreen.GameState.GAME_RUNNING, screen.state);
		Host.tap(game, 240, 10);
		Host.tap(game, 430, 35);
		assertTrue(Host.screen(game) instanceof MainMenuScreen);

		screen = startTimeGame(game);
		assertTrue(game.back());
		assertEquals(GameScreen.GameState.GAME_PAUSED, screen.state);
		// A second back while paused ends the game and opens the time challenge's best scores.
		assertTrue(game.back());
		assertEquals("time", ((BestScoresScreen) Host.screen(game)).getCurrentGameUid());
	}
}
