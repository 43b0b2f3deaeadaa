package com.valdalor.arkaballid.model;

/**
 * Grid operations that bonuses call; balls are located by identity.
 */
public interface MatrixManipulator {
	void removeBall(Ball source);
	
	void destroyBalls(final int howMuchSquares, final Ball source);

	void increaseTimeToMax();

	void instantFrozing(int i, Ball ball);

}
