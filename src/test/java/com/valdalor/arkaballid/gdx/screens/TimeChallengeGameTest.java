/*
 * Runs a time challenge out with frames of one second each, answers the name prompt and checks
 * that the score is kept under time.
 */
package com.valdalor.arkaballid.gdx.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;

import org.junit.Test;

/** A time challenge runs out of time, asks the name and shows the best scores. */
public class TimeChallengeGameTest {

	@Test
	public void timeOutSavesTheScoreUnderTime() {
		Arkaballid game = Host.startGame();
		Host.tap(game, 240, 518);
		GameScreen screen = (GameScreen) Host.screen(game);
		Host.tap(game, 240, 400);
		Host.deltaTime = 1f;
		// 28 one-second frames leave it running and two more end it, so the limit falls between 28
		// and 30 s, counting the small frames spent on the start taps.
		Host.frames(game, 28);
		assertEquals(GameScreen.GameState.GAME_RUNNING, screen.state);
		Host.frames(game, 2);
		assertEquals(GameScreen.GameState.GAME_OVER, screen.state);

		Host.nameToGive = "Tim";
		Host.tap(game, 240, 400);
		assertEquals("time", ((BestScoresScreen) Host.screen(game)).getCurrentGameUid());
		assertEquals("Tim", BestScoresManagerFactory.getBestScoresManager().getBestScore("time").getNick());
		assertTrue(screen.getGameLogic() instanceof TimeChallengeGameLogic);
	}
}
