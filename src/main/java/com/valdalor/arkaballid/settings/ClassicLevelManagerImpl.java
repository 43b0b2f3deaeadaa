/*
 * Persists the classic level list as one serialized file through FileWriter. The list is read back
 * on every call and passed through the level generator's upgrade check first. Nothing is cached:
 * each changing method reads a fresh copy, edits it and writes the whole list back.
 */
package com.valdalor.arkaballid.settings;

import com.valdalor.arkaballid.settings.model.ClassicLevel;
import com.valdalor.arkaballid.settings.model.ClassicLevelGenerator;

import java.util.List;
import java.util.ListIterator;

public class ClassicLevelManagerImpl implements ClassicLevelManager {

	private static final String FILE_NAME = "skkf";
	private FileWriter<List<ClassicLevel>> fw;
	private ClassicLevelGenerator clg = new ClassicLevelGenerator();

	public ClassicLevelManagerImpl() {

		fw = new FileWriter<List<ClassicLevel>>(Consts.SETTINGS_DIRECTORY,Consts.FILE_EXTENSION); 
	}

	@Override
	public List<ClassicLevel> getLevelList() {
		return safeRead();
	}

	@Override
	public void unlock(Integer levelNumber) {
		List<ClassicLevel> curlvl = safeRead();
		for (ClassicLevel classicLevel : curlvl) {
			// equals compares by value, and only the first level with a matching number is
			// unlocked.
			if (levelNumber.equals(classicLevel.getNumber())) {
				classicLevel.setUnlocked(true);
				break;
			}
		}

		fw.writeFile(ClassicLevelManagerImpl.FILE_NAME, curlvl);
	}

	@Override
	public void unlockNext() {
		List<ClassicLevel> curlvl = safeRead();
		for (ClassicLevel classicLevel : curlvl) {
			// Levels are scanned in list order, so the first locked one is opened even if a later
			// level is already unlocked. When all are unlocked, the list is rewritten unchanged.
			if (!classicLevel.isUnlocked()) {
				classicLevel.setUnlocked(true);
				break;
			}
		}

		fw.writeFile(ClassicLevelManagerImpl.FILE_NAME, curlvl);
	}

	@Override
	public Integer getHighestUnlocked() {
		Integer highest = 0;
		List<ClassicLevel> curlvl = safeRead();
		// Walking backwards from the end means the first unlocked level met is the last in list
		// order. The method returns 0 when none is unlocked.
		for (ListIterator<ClassicLevel> iterator = curlvl
				.listIterator(curlvl.size()); iterator.hasPrevious();) {
			ClassicLevel lvl = iterator.previous();
			if (lvl.isUnlocked()) {
				highest = lvl.getNumber();
				break;
			}
		}

		return highest;
	}

	private List<ClassicLevel> safeRead() {
		List<ClassicLevel> value = fw.readFile(ClassicLevelManagerImpl.FILE_NAME);
		// The read value is null when the file is absent or can't be deserialized, and
		// checkForUpgrade receives it as is.
		value = clg.checkForUpgrade(value);
		return value;
	}

	@Override
	public ClassicLevel getLevel(Integer lvlNumber) {
		List<ClassicLevel> levels = getLevelList();
		// Here the number serves as a list index rather than being matched against getNumber. An
		// index at or past the size gives null.
		return levels.size() > lvlNumber?levels.get(lvlNumber):null;
	}

	@Override
	public void saveLevel(ClassicLevel level) {
		List<ClassicLevel> levels = getLevelList();
		// The stored level is fetched by index level.getNumber(). Only the score, nick and
		// starsRate fields are copied into it before the whole list is written.
		ClassicLevel dblevel = levels.get(level.getNumber());
		if(dblevel!=null){
			dblevel.setMaxScore(level.getMaxScore());
			dblevel.setMaxScoreNick(level.getMaxScoreNick());
			dblevel.setStartsRate(level.getStartsRate());
		}
		fw.writeFile(ClassicLevelManagerImpl.FILE_NAME, levels);
		
	}

}
