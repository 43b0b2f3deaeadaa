/*
 * Uses the same chance rule as the ball variant, but tryToCreateObject takes only a level, and
 * subclasses build the object through createObject with no ball.
 */
package com.valdalor.arkaballid.model.bonus;

import java.util.Random;

public abstract class AbstractRandomFactory <T> {
	private static final int CHANCE = 10000;
	
	private final int basicChance,maximumChance,lvlRatio,minLvl,maximumCount;
	private int actualCount = 0;
	private final Random random = new Random();
	
	public AbstractRandomFactory(final int basicChance, final int maximumChance,
			final int lvlRatio, final int minLvl, final int maximumCount){
		this.basicChance = basicChance;
		this.maximumChance = maximumChance;
		this.lvlRatio = lvlRatio;
		this.minLvl = minLvl;
		this.maximumCount = maximumCount;
	}
	
	private int getChanceForLvl(int lvl){
		if(minLvl > lvl){
			return 0;
		}
		if(maximumCount >0 && actualCount >= maximumCount){
			return 0;
		}
		// Example: basicChance 20, lvlRatio 10 and level 5 give 20+10*4=60 out of 10000, capped at
		// maximumChance.
		return Math.min(basicChance + lvlRatio*(lvl-1), maximumChance);
	}
	
	public final T tryToCreateObject(int lvl){
		T toWrite = null;
		// x runs from 1 to 10000, so a chance of 0 never hits and 10000 always hits.
		int x = random.nextInt(CHANCE)+1;
		if(x <= getChanceForLvl(lvl)){
			actualCount++;
			toWrite = createObject();
		}
		return toWrite;
	}
	
	
	public final void decreaseActualCount(){
		actualCount--;
	}


	protected abstract T createObject();
}
