/*
 * Grid and time operations that bonus effects call, finding balls by identity.
 */
package com.valdalor.arkaballid.model;

public interface MatrixManipulator {
	void removeBall(Ball source);
	
	void destroyBalls(final int radius, final Ball source);

	void increaseTimeToMax();

	void instantFrozing(int radius, Ball ball);

}
