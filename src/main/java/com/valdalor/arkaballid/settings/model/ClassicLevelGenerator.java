/*
 * Builds and maintains the list of classic levels. createAll makes CLASSIC_LEVEL_COUNT levels with
 * only the first unlocked. It then applies the stored best "classic" score to level 0 and unlocks
 * level 1 if that score earns a star. checkForUpgrade pads a saved list with locked levels up to
 * the current count, or builds a fresh list when none exists. getLimitForLvl supplies each level's
 * three star thresholds.
 */
package com.valdalor.arkaballid.settings.model;

import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.Consts;
import com.valdalor.arkaballid.settings.Score;

import java.util.ArrayList;
import java.util.List;

public class ClassicLevelGenerator {
	
	public List<ClassicLevel> createAll() {
		List<ClassicLevel> result = new ArrayList<ClassicLevel>();
		
		// Only the first level created starts unlocked.
		boolean firtst = true;
		Score score = BestScoresManagerFactory.getBestScoresManager().getBestScore("classic");
		
		for (int i=0; i<Consts.CLASSIC_LEVEL_COUNT; i++) {			
			
			result.add(new ClassicLevel(i,firtst));
			firtst = false;
		}
		
		if (score != null) {
			// Only level 0 gets score data, because the best score is looked up under the single
			// "classic" key rather than per level.
			result.get(0).setMaxScore(score.getScoreAsInt());
			result.get(0).setMaxScoreNick(score.getNick());
			result.get(0).setStartsRate(getLimitForLvl(0).getStarsCount(score.getScoreAsInt()));
			
			// Example: a best score of 800 beats 700 but not 1000, so it earns one star and level
			// 1 is unlocked. This get(1) needs CLASSIC_LEVEL_COUNT to be at least 2.
			if (getLimitForLvl(0).getStarsCount(score.getScoreAsInt()) > 0) {
				result.get(1).setUnlocked(true);
			}
		}
		
		return result;
	}
	
	public List<ClassicLevel> checkForUpgrade(List<ClassicLevel> actualList) {
		List<ClassicLevel> list = null;
		
		if (actualList != null && !actualList.isEmpty()) {
			// The passed list is changed in place and returned, and existing levels keep their
			// state.
			list = actualList;
			if (actualList.size() < Consts.CLASSIC_LEVEL_COUNT) {
				for (int i=actualList.size(); i < Consts.CLASSIC_LEVEL_COUNT; i++) {
					actualList.add(new ClassicLevel(i,false));
				}
			}
		} else {
			list = createAll();
		}
		
		return list;
	}
	
	public static ScoreToStars getLimitForLvl(int lvlNumber) {
		ScoreToStars s = null;
		
		// Each ScoreToStars gets the thresholds for one, two and three stars, and any level past 9
		// uses the default.
		switch (lvlNumber) {
		case 0:
			s = new ScoreToStars(700,1000,1400);
			break;
		case 1:
			s = new ScoreToStars(900,1200,1400);
			break;
		case 2:
			s = new ScoreToStars(700,1000,1200);
			break;
		case 3:
			s = new ScoreToStars(800,900,1100);
			break;
		case 4:
			s = new ScoreToStars(900,1000,1100);
			break;
		case 5:
			s = new ScoreToStars(1100,1200,1300);
			break;
		case 6:
			s = new ScoreToStars(1100,1200,1300);
			break;
		case 7:
			s = new ScoreToStars(700,800,900);
			break;
		case 8:
			s = new ScoreToStars(1100,1200,1300);
			break;
		case 9:
			s = new ScoreToStars(550,600,650);
			break;

		default:
			s = new ScoreToStars(1000,1200,1400);
			break;
		}
		
		return s;
	}
	
}
