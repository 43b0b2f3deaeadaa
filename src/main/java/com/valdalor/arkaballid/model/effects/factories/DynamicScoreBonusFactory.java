/*
 * Random factory that attaches a dynamic score bonus to a ball. A weighted roll picks the bonus's
 * target ball count and multiplier. The four constants and -1 are handed unchanged to the base
 * factory's constructor.
 */
package com.valdalor.arkaballid.model.effects.factories;

import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.bonus.AbstractBonusRandomFactory;
import com.valdalor.arkaballid.model.bonus.BallBonus;
import com.valdalor.arkaballid.model.bonus.score.DynamicScoreBonus;

import java.util.Random;

public class DynamicScoreBonusFactory extends AbstractBonusRandomFactory<BallBonus>{

	private static final int OD_KTOREGO_LVL_MA_BYC_WIDOCZNY=1;
	private static final int ILE_ZWIEKSZAMY_NA_LVL=25;
	private static final int PODSTAWOWA_SZANSA=50;
	private static final int MAKSYMALNA_SZANSA=500;
	
	private Random r = new Random();
	public DynamicScoreBonusFactory() {
		super( PODSTAWOWA_SZANSA, MAKSYMALNA_SZANSA, ILE_ZWIEKSZAMY_NA_LVL, OD_KTOREGO_LVL_MA_BYC_WIDOCZNY, -1);
	}

	@Override
	protected BallBonus putIntoObject(Ball ball) {
		// Out of 2000 equally likely rolls, 5 give target 50 x2, 45 give 30 x2, 100 give 25 x2,
		// 100 give 20 x3, 500 give 15 x3.5, 1000 give 10 x5 and 250 give 5 x8. Rarer results need
		// more balls for a lower multiplier.
		int roll= r.nextInt(2000);
		DynamicScoreBonus dnb=null;
		if(roll<5){
			dnb=new DynamicScoreBonus(50, 2d);
		}else if(roll<50){
			dnb=new DynamicScoreBonus(30, 2d);
		}else if(roll<150){
			dnb=new DynamicScoreBonus(25, 2d);
		}else if(roll<250){
			dnb=new DynamicScoreBonus(20, 3d);
		}else if(roll<750){
			dnb=new DynamicScoreBonus(15, 3.5d);
		}else if(roll<1750){
			dnb=new DynamicScoreBonus(10, 5d);
		}else{
			dnb=new DynamicScoreBonus(5, 8d);
		}
		// The same bonus is stored on the ball and returned to the caller.
		ball.setBonus(dnb);
		return dnb;
	}

}
