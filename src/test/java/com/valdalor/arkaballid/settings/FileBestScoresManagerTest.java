/*
 * Saves scores through the manager from BestScoresManagerFactory and reads them back; it keeps one
 * file per game name under .arkaballid in external storage. The first test checks the ranking, the
 * cap of ten and the stored form of a score. The second counts this process's open file
 * descriptors before and after a second round of saves, so it needs a system with /proc.
 */
package com.valdalor.arkaballid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.valdalor.arkaballid.Host;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;

/** A game's best ten: best first, no duplicate, stored shifted by ScoreEncrypter and read back plain. */
public class FileBestScoresManagerTest {

	@Test
	public void keepsTheBestTenOnceEachAndReadsThemBack() throws Exception {
		Host.start();
		BestScoresManager manager = BestScoresManagerFactory.getBestScoresManager();
		assertNull("no file, no best score", manager.getBestScore("g1"));
		for (int i = 1; i <= 12; i++) {
			// Twelve players score 10 to 120, two more than the list keeps.
			manager.saveScore("g1", "p" + i, i * 10);
		}
		// Saving p12's 120 again must not add a second row.
		manager.saveScore("g1", "p12", 120);
		List<Score> scores = manager.getBestScores("g1");
		assertEquals(10, scores.size());
		assertEquals("p12", scores.get(0).getNick());
		assertEquals(120, scores.get(0).getScoreAsInt());
		// 110 right after 120 shows the repeat was not stored, and 30 in last place shows that 10
		// and 20 fell off.
		assertEquals(110, scores.get(1).getScoreAsInt());
		assertEquals(30, scores.get(9).getScoreAsInt());
		assertEquals("p12", manager.getBestScore("g1").getNick());

		// The raw file holds a serialized List of Score, read here without the manager.
		try (ObjectInputStream in = new ObjectInputStream(Gdx.files.external(".arkaballid/g1.ark").read())) {
			@SuppressWarnings("unchecked")
			Score stored = ((List<Score>) in.readObject()).get(0);
			// The stored nick differs from the plain one until ScoreEncrypter.decrypt is applied.
			assertNotEquals("p12", stored.getNick());
			assertEquals("p12", ScoreEncrypter.decrypt(List.of(stored)).get(0).getNick());
		}
	}

	@Test
	public void savingAScoreOrALevelLeavesNoFileOpen() throws Exception {
		Host.start();
		BestScoresManagerFactory.getBestScoresManager().saveScore("g2", "p", 10);
		new ClassicLevelManagerImpl().unlockNext();
		// The first round has already opened and loaded whatever stays for the life of the
		// process, so only the second round is measured.
		long open = openFiles();
		BestScoresManagerFactory.getBestScoresManager().saveScore("g2", "p", 20);
		new ClassicLevelManagerImpl().unlockNext();
		assertTrue(openFiles() <= open);
	}

	private static long openFiles() throws IOException {
		// Each entry in /proc/self/fd is one descriptor open in this JVM.
		try (Stream<Path> files = Files.list(Paths.get("/proc/self/fd"))) {
			return files.count();
		}
	}
}
