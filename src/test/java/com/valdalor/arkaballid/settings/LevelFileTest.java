/*
 * Loads custom levels and single cell codes through CustomBonusLoader and checks the results. The
 * shipped level files come from CustomLevelManager, and Matrix.loadMatrix turns each file's 13
 * lines into an 8 by 13 board. In the codes used here, a type letter comes first, then a state
 * after a dash and a bonus after a comma, as in R-f,s15. A file with a bad code still loads the
 * rest of its board and can be updated.
 */
package com.valdalor.arkaballid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.Host;
import com.valdalor.arkaballid.gdx.screens.CustomGameLogic;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.CustomBonusLoader;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.model.bonus.effect.Glare;
import com.valdalor.arkaballid.model.bonus.score.DynamicScoreBonus;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The custom level files: their list, their header, their cell codes, and a wrong code. */
public class LevelFileTest {

	@Before
	public void host() {
		Host.start();
	}

	@Test
	public void shippedLevelsAreListedWithTitlesAndFullBoards() throws Exception {
		// There are four shipped files, and the second has the name nazwa2 and the title Gold
		// Rush.
		List<CustomGameFile> files = CustomLevelManager.getCustomGameFiles();
		assertEquals(4, files.size());
		assertEquals("nazwa2", files.get(1).getName());
		assertEquals("Gold Rush", files.get(1).getTitle());
		for (CustomGameFile file : files) {
			List<String> rows = file.readLines();
			assertEquals(13, rows.size());
			// The score manager is null, since loading a board needs none.
			Matrix m = new Matrix(8, 13, new Vector2(), null);
			m.loadMatrix(rows, new CustomBonusLoader(m, popup -> { }));
			// A ball in the last cell shows the last row was read to its end.
			assertNotNull(file.getName(), m.get(7, 12));
		}
	}

	@Test
	public void cellCodesGiveTypeStateAndBonus() {
		// The loader gets no matrix, since building single balls needs none.
		CustomBonusLoader loader = new CustomBonusLoader(null, popup -> { });
		// R gives red, f gives frozen, and s15 gives a DynamicScoreBonus.
		Ball tile = new Ball("R-f,s15", loader);
		assertEquals(BallType.RED, tile.getColor());
		assertTrue(tile.isFrozen());
		assertTrue(tile.getBonus() instanceof DynamicScoreBonus);
		assertTrue(new Ball("L,g", loader).getBonus() instanceof Glare);
		// State d gives DEFROZING.
		assertEquals(Ball.BallState.DEFROZING, new Ball("C-d", loader).getState());
		// An unknown type letter and an unknown state letter both throw IllegalArgumentException.
		for (String wrong : new String[] {"Q", "R-x"}) {
			try {
				new Ball(wrong, loader);
				fail(wrong);
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void aWrongCodeIsReportedAndPlayGoesOn() {
		CustomGameLogic logic = new CustomGameLogic(null, popup -> { }, new Vector2(0, 24),
				new CustomGameFile("data/lvl/0009_wrong.lvl"));
		logic.initMatrix();
		Matrix m = logic.getMatrix();
		assertNotNull(m.get(0, 0));
		// Cells near the bad one still load, such as the blue at (1,12).
		assertEquals(BallType.BLUE, m.get(1, 12).getColor());
		assertNull("the wrong cell stays empty", m.get(6, 12));
		// An update right after loading must not throw.
		logic.update(0.1f, 0);
	}
}
