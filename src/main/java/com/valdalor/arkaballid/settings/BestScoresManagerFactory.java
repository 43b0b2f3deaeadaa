/*
 * Lazily creates one file-backed score manager that keeps at most ten scores per game, then
 * returns that same instance on later calls.
 */
package com.valdalor.arkaballid.settings;

public class BestScoresManagerFactory {
	private static FileBestScoresManager instance;
	public static BestScoresManager getBestScoresManager() {
		if (instance == null) {
			instance = new FileBestScoresManager(Consts.SETTINGS_DIRECTORY,
					Consts.FILE_EXTENSION, 10);
		}
		return instance;
	}
	
}
