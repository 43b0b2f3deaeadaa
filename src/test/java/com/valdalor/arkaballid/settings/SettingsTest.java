/*
 * Checks that Settings writes the sound flag and the last nick to .arkaballid/stt.ark in external
 * storage and reads them back. The first line of that file is the flag and the second is the nick.
 */
package com.valdalor.arkaballid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.screens.GameScreen;

import org.junit.Test;

/** The sound flag and the last nick outlive the program. */
public class SettingsTest {

	@Test
	public void soundFlagAndNickAreKeptAcrossStarts() {
		Arkaballid game = Host.startGame();
		// Turns sound off, then starts a Time game from the menu.
		Host.tap(game, 25, 35);
		Host.tap(game, 240, 518);
		((GameScreen) Host.screen(game)).getGameLogic().finishGame("Zed");

		// Overwriting the values in memory shows that create reloads them from the file.
		Settings.soundEnabled = true;
		Settings.lastUserNick = "Player";
		new Arkaballid(() -> { }).create();
		assertFalse(Settings.soundEnabled);
		assertEquals("Zed", Settings.lastUserNick);
	}

	@Test
	public void anEmptyNickLineKeepsTheNickAndALongOneIsCut() {
		Host.start();
		// An empty second line leaves the nick already in memory.
		Gdx.files.external(".arkaballid/stt.ark").writeString("false\n", false);
		Settings.lastUserNick = "Kept";
		Settings.load();
		assertFalse(Settings.soundEnabled);
		assertEquals("Kept", Settings.lastUserNick);

		// TRUE is read regardless of case, and a 13-letter nick is cut to its first 10.
		Gdx.files.external(".arkaballid/stt.ark").writeString("TRUE\nAbcdefghijklm", false);
		Settings.load();
		assertTrue(Settings.soundEnabled);
		assertEquals("Abcdefghij", Settings.lastUserNick);
	}
}
