/*
 * Decides at random whether to attach a new bonus to a ball, using a chance out of CHANCE that
 * rises with the level. tryToCreateObject draws a number, compares it with getChanceForLvl and, on
 * a hit, counts the object and hands the ball to putIntoObject. decreaseActualCount gives back one
 * slot of the optional limit.
 */
package com.valdalor.arkaballid.model.bonus;

import com.valdalor.arkaballid.model.Ball;

import java.util.Random;

public abstract class AbstractBonusRandomFactory <T> {
	private static final int CHANCE = 10000;
	
	private final int basicChance,maximumChance,lvlRatio,minLvl,maximumCount;
	private int actualCount = 0;
	private final Random random = new Random();
	
	public AbstractBonusRandomFactory(final int basicChance, final int maximumChance,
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
		// A maximumCount of zero or less means there is no limit.
		if(maximumCount >0 && actualCount >= maximumCount){
			return 0;
		}
		return Math.min(basicChance + lvlRatio*(lvl-1), maximumChance);
	}
	
	public final T tryToCreateObject(int lvl,final Ball ball){
		T toWrite = null;
		int x = random.nextInt(CHANCE)+1;
		if(x <= getChanceForLvl(lvl)){
			actualCount++;
			toWrite = putIntoObject(ball);
		}
		return toWrite;
	}
	
	
	public final void decreaseActualCount(){
		actualCount--;
	}


	protected abstract T putIntoObject(final Ball ball);
}
