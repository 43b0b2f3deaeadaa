/*
 * Finds the bundled custom level files and wraps each in a CustomGameFile, sorted by name. On
 * Android the data/lvl folder is listed; other platforms get four fixed paths.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomLevelManager {
	public static final String DATA_LVL = "data/lvl";
	public static final String FILE_EXTENSION = ".lvl";
	

	public static List<CustomGameFile> getCustomGameFiles(){
		List<String> paths = listLevels();
		List<CustomGameFile> result = new ArrayList<>();
		for (String string : paths) {
			result.add(new CustomGameFile(string));
		
		}
		// Each constructor has already read its file's header before this sort runs.
		Collections.sort(result);
		return result;
	}
	
	private static List<String> listLevels() {
		List<String> result = new ArrayList<>();
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			FileHandle dir = Gdx.files.internal(DATA_LVL);
			FileHandle[] list = dir.list();
			for (FileHandle fileHandle : list) {
				// contains matches the suffix anywhere in the name, not only at its end.
				if (fileHandle.name().contains(FILE_EXTENSION)) {
					result.add(DATA_LVL + File.separator + fileHandle.name());
				}

			}

		} else {
			result.add("data/lvl/0001_nazwa1.lvl");
			result.add("data/lvl/0002_nazwa2.lvl");
			result.add("data/lvl/0003_nazwa3.lvl");			
			result.add("data/lvl/0004_nazwa4.lvl");
		}
		return result;
	}

	
	public static CustomGameFile loadFirst() {
		// Takes the first path in listing order, without sorting. An empty listing makes get(0)
		// throw IndexOutOfBoundsException.
		return new CustomGameFile(listLevels().get(0));
	}


}
