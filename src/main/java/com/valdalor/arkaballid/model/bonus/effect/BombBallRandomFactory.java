/*
 * Puts a bomb bonus on a chosen ball; the bomb ends by adding a Boom popup through the container
 * and manipulator.
 */
package com.valdalor.arkaballid.model.bonus.effect;

import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.AbstractBonusRandomFactory;
import com.valdalor.arkaballid.model.bonus.BallBonus;

public class BombBallRandomFactory extends AbstractBonusRandomFactory<BallBonus> {
	private PopupsContainer container;
	private MatrixManipulator manipulator;
	
	public BombBallRandomFactory(final PopupsContainer container, final MatrixManipulator manipulator){
		// At level 3 the chance is 40 of 10000, rising 10 per level to the 250 cap at level 24;
		// only one bomb may be counted at a time.
		super(20,250,10,3,1);
		this.container = container;
		this.manipulator = manipulator;
	}

	
	@Override
	protected BallBonus putIntoObject(final Ball toWrite) {
		// Passing this lets BombBall.destroy give the single slot back when the bomb goes off.
		BallBonus bonus = new BombBall(toWrite, manipulator, container,this);
		toWrite.setBonus(bonus);
		return bonus;
	}

}
