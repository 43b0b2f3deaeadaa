/*
 * Names grid events delivered to ball bonuses, such as reaching the bottom row.
 */
package com.valdalor.arkaballid.model;

public enum MatrixEvent {
	BALL_AT_BOTTOM,BALL_REMOVED,BALL_SELECTED
}
