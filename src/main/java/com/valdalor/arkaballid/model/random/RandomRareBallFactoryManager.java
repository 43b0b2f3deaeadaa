/*
 * Holds one shared random factory each for the sand, multi and gold ball types. They are built
 * when the class loads and can be rebuilt through initNewFactories. Each anonymous subclass only
 * returns its fixed ball type, and the five constructor numbers carry its settings to the base
 * factory.
 */
package com.valdalor.arkaballid.model.random;

import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.bonus.AbstractRandomFactory;

public class RandomRareBallFactoryManager {
	static AbstractRandomFactory<BallType> sandBallFactory;
	static AbstractRandomFactory<BallType> multiBallFactory;
	static AbstractRandomFactory<BallType> goldBallFactory;

	static {
		initNewFactories();
	}
	/**
	 * Replaces all three factories with new instances. A reference fetched earlier keeps pointing
	 * at the old factory, while the getters return the new one.
	 */
	public static void initNewFactories(){
		sandBallFactory = new AbstractRandomFactory<BallType>(30, 400, 20, 1, 1) {

			@Override
			protected BallType createObject() {
				return BallType.SAND;
			}
		};

		multiBallFactory = new AbstractRandomFactory<BallType>(20, 200, 10, 2, 5) {

			@Override
			protected BallType createObject() {
				return BallType.MULTI;
			}
		};

		goldBallFactory = new AbstractRandomFactory<BallType>(1, 100, 1, 3, 1) {

			@Override
			protected BallType createObject() {
				return BallType.GOLD;
			}
		};
	}
	
	
	public static AbstractRandomFactory<BallType> getSandBallFactory() {
		return sandBallFactory;
	}
	public static AbstractRandomFactory<BallType> getMultiBallFactory() {
		return multiBallFactory;
	}
	public static AbstractRandomFactory<BallType> getGoldBallFactory() {
		return goldBallFactory;
	}

	
}
