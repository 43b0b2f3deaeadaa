/*
 * Reversibly scrambles the nick and score of each Score in a list by shifting every character by
 * the matching character of the repeating key K. decrypt subtracts exactly what encrypt added, so
 * the two undo each other.
 */
package com.valdalor.arkaballid.settings;

import java.util.List;

public class ScoreEncrypter {

	private static final String K = "Haha to najlatwiejszy kod do zlamania";

	/**
	 * Changes the given Score objects in place and returns the same list.
	 */
	public static List<Score> encrypt(List<Score> score) {
		for (Score s : score) {
			s.setNick(encrypt(s.getNick()));
			s.setScore(encrypt(s.getScore().toString()));
		}

		return score;
	}

	public static List<Score> decrypt(List<Score> score) {
		for (Score s : score) {
			s.setNick(decrypt(s.getNick()));
			s.setScore(decrypt(s.getScore().toString()));
		}

		return score;
	}

	private static String encrypt(String str) {
		char[] chars = str.toCharArray();

		StringBuilder b = new StringBuilder();
		int i = 0;
		for (char c : chars) {
			// The char cast wraps the sum modulo 65536, and the subtraction in decrypt wraps back
			// the same way, so any input survives a round trip.
			b.append((char) (K.charAt(i % K.length()) + c));
			i++;
		}

		return b.toString();
	}

	private static String decrypt(String str) {
		char[] chars = str.toCharArray();

		StringBuilder b = new StringBuilder();
		int i = 0;
		for (char c : chars) {
			b.append((char) (c - K.charAt(i % K.length())));
			i++;
		}

		return b.toString();
	}
}
