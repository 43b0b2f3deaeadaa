/*
 * Turns a short bonus code string into a bonus object on a ball, passing along the matrix
 * manipulator and the popup container that the bonus effects need.
 */
package com.valdalor.arkaballid.model;

import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.bonus.effect.FrozingBall;
import com.valdalor.arkaballid.model.bonus.effect.Glare;
import com.valdalor.arkaballid.model.bonus.score.DynamicScoreBonus;

public class CustomBonusLoader {
		private PopupsContainer container;
		public CustomBonusLoader(MatrixManipulator manipulator, PopupsContainer container) {
			this.container=container;
			this.manipulator=manipulator;
		}
		private MatrixManipulator manipulator;

		/**
		 * An exact "f" gives the freezing bonus; any other code is matched by suffix in order, so
		 * "xg" gets Glare and "s15" gets DynamicScoreBonus(15, 2.0), while an unmatched code
		 * leaves the ball's bonus untouched.
		 */
		public void recognizeString(String string, Ball ball) {
			if(string.equals("f")){setFrozing(ball);}
			else if (string.endsWith("g")){ball.setBonus(new Glare(ball, manipulator));}
			else if(string.endsWith("s10")){ball.setBonus(new DynamicScoreBonus(10,2.0));}
			else if(string.endsWith("s15")){ball.setBonus(new DynamicScoreBonus(15,2.0));}
			else if(string.endsWith("s20")){ball.setBonus(new DynamicScoreBonus(20,2.0));}
		}
		public void setFrozing(Ball ball) {ball.setBonus(new FrozingBall(ball, manipulator, container));}
}
