/*
 * Runs a game whose board comes from a CustomGameFile. The matrix is sized from the file and
 * filled from its lines through loadMatrix, using a CustomBonusLoader bound to the matrix and the
 * popup container. The file name, lowercased, is the game key.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.CustomBonusLoader;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.settings.CustomGameFile;

import java.util.HashSet;
import java.util.Set;

public class CustomGameLogic extends BasicGameLogic {

	private CustomGameFile file;

	@Override
	public String getGameUid() {
		// Lowercasing means file names that differ only in case share one score key.
		return file.getName().toLowerCase();
	}

	public CustomGameLogic(WorldListener listener,
			PopupsContainer popupsContainter, Vector2 matrixPosition,
			CustomGameFile file) {
		super(listener, popupsContainter, matrixPosition);
		this.file = file;
	}

	@Override
	protected void initMatrix(Vector2 matrixPosition) {
		// Replaces any existing matrix with one sized from the file and tied to the shared score
		// manager.
		matrix = new Matrix(file.getxSize(), file.getySize(), matrixPosition,
				scoreManager);
		CustomBonusLoader loader = new CustomBonusLoader(matrix,container);
		Set<BallType> collors = new HashSet<BallType>();
		collors.add(BallType.BLUE);
		collors.add(BallType.GREEN);
		collors.add(BallType.RED);
		// Any exception from reading or loading is printed and swallowed, and the game goes on
		// with the matrix created above.
		try {
			matrix.loadMatrix(file.readLines(), loader);
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println(e);
		}

	}

}
