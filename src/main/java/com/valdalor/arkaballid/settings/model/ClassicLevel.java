/*
 * Holds the serializable state of one classic level: its index, whether it is unlocked, its star
 * rating, and the best score together with the nick that set it.
 */
package com.valdalor.arkaballid.settings.model;

import java.io.Serializable;

public class ClassicLevel implements Serializable{
	
	/**
	 * A fixed version id keeps stored instances readable as long as the serialized fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 1L;
	private int number;
	/**
	 * ClassicLevelGenerator sets this from ScoreToStars.getStarsCount.
	 */
	private int startsRate;
	private boolean unlocked;
	private int maxScore;
	private String maxScoreNick;

	/**
	 * The star rating and max score start at zero and the nick at null until the setters fill
	 * them.
	 */
	public ClassicLevel(int number, boolean unlocked) {
		this.number = number;
		this.unlocked = unlocked;
	}
	
	public int getNumber() {
		return number;
	}
	
	public int getStartsRate() {
		return startsRate;
	}
	
	public void setStartsRate(int startsRate) {
		this.startsRate = startsRate;
	}
	
	public boolean isUnlocked() {
		return unlocked;
	}
	
	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}
	
	public int getMaxScore() {
		return maxScore;
	}
	
	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}
	
	public String getMaxScoreNick() {
		return maxScoreNick;
	}
	
	public void setMaxScoreNick(String maxScoreNick) {
		this.maxScoreNick = maxScoreNick;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
