/*
 * Puts a freezing bonus on a chosen ball; when it finishes, it adds a Nova popup through the
 * container and manipulator.
 */
package com.valdalor.arkaballid.model.bonus.effect;

import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.AbstractBonusRandomFactory;
import com.valdalor.arkaballid.model.bonus.BallBonus;

public class FrozingBallRandomFactory extends AbstractBonusRandomFactory<BallBonus> {
	private PopupsContainer container;
	private MatrixManipulator manipulator;
	
	public FrozingBallRandomFactory(final PopupsContainer container, final MatrixManipulator manipulator) {
		// From level 2 the chance is 30+15*(lvl-1) of 10000, so 45 at level 2, capped at 250 from
		// level 16; -1 turns the count limit off.
		super(30,250,15,2,-1);
		this.container = container;
		this.manipulator = manipulator;
	}

	@Override
	protected BallBonus putIntoObject(Ball toWrite) {
		// No factory is passed, because with no limit the count does not matter.
		BallBonus bonus = new FrozingBall(toWrite, manipulator, container);
		toWrite.setBonus(bonus);
		return bonus;
	}

}
