/*
 * Taps through the main menu of a started Arkaballid at fixed screen coordinates and checks where
 * each tap leads. labels reads the current screen's button texts, so it works only while a
 * MainMenuScreen is shown. The top corners hold the sound toggle at (25, 35) and the exit or back
 * control at (430, 35), and the four buttons sit at x 240. After a tap leaves the menu, a new
 * MainMenuScreen is set so the next button can be tried.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.screens.BestScoresScreen;
import com.valdalor.arkaballid.gdx.screens.ClassicLevelChooseScreen;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.TimeChallengeGameLogic;
import com.valdalor.arkaballid.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The main menu, its icons and the Custom submenu. Buttons stack from the top: 699, 518, 337, 156. */
public class MainMenuScreenTest {

	/**
	 * Casts the current screen to MainMenuScreen and returns its button texts in order; any other
	 * screen fails the cast.
	 */
	private static List<String> labels(Arkaballid game) {
		List<String> result = new ArrayList<String>();
		for (Button b : ((MainMenuScreen) Host.screen(game)).getButtons()) {
			result.add(b.getText());
		}
		return result;
	}

	@Test
	public void menuButtonsIconsAndCustomSubmenu() {
		Arkaballid game = Host.startGame();
		assertEquals(Arrays.asList("Classic", "Time", "Scores", "Custom"), labels(game));

		// The corner at (25, 35) switches the sound flag off.
		Host.tap(game, 25, 35);
		assertFalse(Settings.soundEnabled);
		// Setting the flag back in memory and then loading proves the tap wrote false to storage.
		Settings.soundEnabled = true;
		Settings.load();
		assertFalse("the sound flag is saved", Settings.soundEnabled);

		MainMenuScreen menu = (MainMenuScreen) Host.screen(game);
		// On the main menu this corner asks the host to exit.
		Host.tap(game, 430, 35);
		assertEquals(1, Host.exitRequests);

		Host.tap(game, 240, 156);
		assertEquals(Arrays.asList("Ice Field", "Gold Rush", "Rainbow", "Brick Wall"), labels(game));
		// In the Custom submenu the same corner goes back by putting up a new main menu screen,
		// not the old one.
		Host.tap(game, 430, 35);
		assertNotSame(menu, Host.screen(game));
		assertEquals(Arrays.asList("Classic", "Time", "Scores", "Custom"), labels(game));

		Host.tap(game, 240, 699);
		assertTrue(Host.screen(game) instanceof ClassicLevelChooseScreen);
		// The button leaves the menu, so the next check needs a fresh menu screen.
		game.setScreen(new MainMenuScreen(game));
		Host.tap(game, 240, 518);
		assertTrue(((GameScreen) Host.screen(game)).getGameLogic() instanceof TimeChallengeGameLogic);
		game.setScreen(new MainMenuScreen(game));
		Host.tap(game, 240, 337);
		assertTrue(Host.screen(game) instanceof BestScoresScreen);
	}
}
