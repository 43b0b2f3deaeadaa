/*
 * Opens the best scores screen from the menu after saving one time-challenge score, steps the
 * carousel both ways and leaves by the back icon.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;

import org.junit.Test;

/** The best scores carousel, moved by taps at the top, and the back icon. */
public class BestScoresScreenTest {

	@Test
	public void carouselShowsEachGamesScores() {
		Arkaballid game = Host.startGame();
		BestScoresManagerFactory.getBestScoresManager().saveScore("time", "Tom", 50);
		Host.tap(game, 240, 337);
		BestScoresScreen screen = (BestScoresScreen) Host.screen(game);
		assertEquals("classic", screen.getCurrentGameUid());
		assertEquals(6, screen.getGameUids().size());

		// A tap on the right of the top row moves to the next game; the 40 frames let the move
		// finish before its scores are read.
		Host.tap(game, 400, 750);
		Host.frames(game, 40);
		assertEquals("time", screen.getCurrentGameUid());
		assertEquals("Tom", screen.scoresToPrint.get(0).getNick());
		assertEquals(50, screen.scoresToPrint.get(0).getScoreAsInt());

		// Two steps left from time pass classic, the first of the six, and wrap to the last,
		// nazwa4, which has no saved scores.
		Host.tap(game, 100, 750);
		Host.tap(game, 100, 750);
		Host.frames(game, 200);
		assertEquals("the carousel wraps round", "nazwa4", screen.getCurrentGameUid());
		assertTrue(screen.scoresToPrint.isEmpty());

		Host.tap(game, 430, 35);
		assertTrue(Host.screen(game) instanceof MainMenuScreen);
	}
}
