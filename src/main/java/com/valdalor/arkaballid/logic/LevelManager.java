/*
 * Supplies the current level number as an int.
 */
package com.valdalor.arkaballid.logic;

public interface LevelManager {
	int getCurrentLevel();
}
