/*
 * Keeps each game's score table as a serialized list in external storage, one file per game
 * identifier. Lists pass through ScoreEncrypter on the way in and out. A save reads the table,
 * adds the entry, drops duplicates, sorts, trims to the limit and rewrites the file. A failed read
 * yields an empty list, and write errors are ignored.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class FileBestScoresManager implements BestScoresManager{
	
	private final String folderName;
	private final String suffix;
	private final int bestScoresSize;

	public FileBestScoresManager(String folderName,String suffix, int bestScoresSize) {
		this.folderName=folderName;
		this.suffix=suffix;
		this.bestScoresSize=bestScoresSize;
	}

	@Override
	public void saveScore(String gameUid, String nick, Integer score) {
		// An absent or unreadable file comes back as an empty list, so the first save starts a new
		// table.
		List<Score> decrypt = ScoreEncrypter.decrypt(readScores(gameUid));
		Score s = new Score(nick, score.toString());
		decrypt.add(s);
		// The HashSet drops entries that are equal under Score's equals. It also loses their
		// order, so the list is sorted again afterwards.
		HashSet<Score> set = new HashSet<>(decrypt);
		List<Score> scores = new ArrayList<>(set);
		Collections.sort(scores);
		// Trimming removes from the end of the sorted list. With a limit of 10, an eleventh entry
		// is dropped.
		while(scores.size()>bestScoresSize){
			scores.remove(scores.size()-1);
		}
		writeScores(gameUid, ScoreEncrypter.encrypt(scores));
		
	}

	@Override
	public List<Score> getBestScores(String gameUid) {
		return ScoreEncrypter.decrypt(readScores(gameUid));
	}

	@Override
	public Score getBestScore(String gameUid) {
		List<Score> scores = ScoreEncrypter.decrypt(readScores(gameUid));
		// Index 0 is the first entry in the order the list had when it was last saved.
		return  scores!=null && !scores.isEmpty() ? scores.get(0):null;
	}

	private String getFileName(String gameUid) {
		return folderName+File.separator+gameUid+suffix;
	}

	@SuppressWarnings("unchecked")
	private List<Score> readScores(String gameUid) {
		ObjectInputStream ois = null;
		List<Score> scores;
		try {
			ois = new ObjectInputStream(Gdx.files.external(getFileName(gameUid)).read());
			scores = (List<Score>)ois.readObject();
			
		} catch (Exception e) {
			scores = new ArrayList<>();
		}finally{
			if(ois!=null)
				try {
					ois.close();
				} catch (IOException e) {
				}
		}
		return scores;
	}
	
	private void writeScores(String gameUid, List<Score> scores) {
		ObjectOutputStream oos = null;
		try {
 
			// The folder is created before the first write.
			if (!Gdx.files.external(folderName).exists()) {
				Gdx.files.external(folderName).mkdirs();
			}
 
			// write(false) truncates instead of appending, so each save replaces the file.
			oos = new ObjectOutputStream(Gdx.files.external(getFileName(gameUid)).write(false));
			oos.writeObject(scores);
			
		} catch (Exception e) {
		}finally{
			if(oos!=null)
				try {
					oos.close();
				} catch (IOException e) {
				}
		}
	}
	
	
	}
