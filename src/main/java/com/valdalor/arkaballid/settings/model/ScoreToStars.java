/*
 * Maps a score to a star count, which is the number of ascending thresholds that the score
 * strictly exceeds.
 */
package com.valdalor.arkaballid.settings.model;

public class ScoreToStars {

	private int[] starsMap;
	
	public ScoreToStars(int ... pointsLvl) {
		starsMap = pointsLvl;
	}
	
	public int getStarsCount(int score) {
		int stars = 0;
		
		for (int i=starsMap.length-1; i >= 0; i--) {
			// Example with 700, 1000, 1400: a score of 1000 gives one star because the comparison
			// is strict, while 1001 gives two.
			if (starsMap[i] < score) {
				stars = i+1;
				break;
			}
		}
		
		return stars;
	}
	
}
