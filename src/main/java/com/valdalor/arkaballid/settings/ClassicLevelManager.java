/*
 * Contract for listing classic levels, unlocking them, finding the highest unlocked level and
 * saving a level's results.
 */
package com.valdalor.arkaballid.settings;

import com.valdalor.arkaballid.settings.model.ClassicLevel;

import java.util.List;

public interface ClassicLevelManager {
	List<ClassicLevel> getLevelList();
	void unlock(Integer levelNumber);
	void unlockNext();
	Integer getHighestUnlocked();
	ClassicLevel getLevel(Integer number);
	void saveLevel(ClassicLevel level);
	
	
}
