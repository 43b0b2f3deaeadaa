/*
 * Source of the game ids shown in the best-scores menu, and receiver of the id the user has
 * currently selected.
 */
package com.valdalor.arkaballid.gdx.screens.bs;

import java.util.List;

public interface BestScores {

	public void setCurrentGameUid(String gameUid);

	public List<String> getGameUids();

}
