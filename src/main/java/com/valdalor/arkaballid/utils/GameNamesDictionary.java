/*
 * Maps game type names to display titles. "classic" and "time" are fixed, and each custom game
 * file adds its own name and title.
 */
package com.valdalor.arkaballid.utils;

import com.valdalor.arkaballid.settings.CustomGameFile;
import com.valdalor.arkaballid.settings.CustomLevelManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameNamesDictionary {
	
	static Map<String, String> dict;
	
	public static 	String getLabel(String name){
		// The map is built on the first lookup and never rebuilt, so custom games added later get
		// no label. Unknown names return null.
		if(dict==null) init();
		return dict.get(name);
	}
	
	private static void init(){
		dict = new HashMap<String, String>();
		dict.put("classic", "Classic");
		dict.put("time", "Time");
		
		List<CustomGameFile> games = CustomLevelManager.getCustomGameFiles();
		for (CustomGameFile customGameFile : games) {
			// A custom game named "classic" or "time" overwrites the fixed label.
			dict.put(customGameFile.getName(), customGameFile.getTitle());
		}		
	}	
}
