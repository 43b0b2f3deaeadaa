/*
 * Contract for saving and reading ranked scores, kept separately per game identifier.
 */
package com.valdalor.arkaballid.settings;

import java.util.List;

public interface BestScoresManager {
	public void saveScore(String gameUid, String nick, Integer score);
	public List<Score> getBestScores(String gameUid);
	public Score getBestScore(String gameUid);
}
