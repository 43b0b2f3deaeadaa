/*
 * A named best score whose value is stored as a string and parsed to an int for ordering, so a
 * list sorted with these comparisons runs from highest to lowest.
 */
package com.valdalor.arkaballid.settings;

import java.io.Serializable;

/**
 * One best-score entry, kept as text so ScoreEncrypter can shift it. Sorting puts the best score
 * first.
 */
public class Score implements Serializable, Comparable<Score> {

	private static final long serialVersionUID = 1L;
	private String nick;
	private String score;

	public Score(String nick, String score) {
		this.nick = nick;
		this.score = score;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getScoreAsInt() {
		return Integer.parseInt(score);
	}

	/**
	 * The arguments are swapped, so 90 sorts before 50; a score that is not a whole number throws
	 * NumberFormatException here.
	 */
	@Override
	public int compareTo(Score o) {
		return Integer.compare(o.getScoreAsInt(), getScoreAsInt());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Score)) {
			return false;
		}
		Score other = (Score) o;
		return nick.equals(other.nick) && score.equals(other.score);
	}

	@Override
	public int hashCode() {
		return nick.hashCode() * 31 + score.hashCode();
	}
}
