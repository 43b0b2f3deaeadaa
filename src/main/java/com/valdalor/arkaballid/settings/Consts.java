/*
 * Shared constants: the folder and suffix for saved files, game identifiers that name score files,
 * screen and ball sizes, a fixed rectangle, and animation timings and frame counts.
 */
package com.valdalor.arkaballid.settings;

import com.badlogic.gdx.math.Rectangle;

public class Consts {
	public final static int NICK_MAX_LENGHT=10;

	/**
	 * The score manager joins these as folder, separator, identifier and suffix, giving for
	 * example .arkaballid/classic.ark where the separator is a slash.
	 */
	public final static String  SETTINGS_DIRECTORY=".arkaballid";
	public static final String CLASSIC_GAME_UID ="classic";
	public final static String TIME_CHALLANGE_GAME_UID = "time";
	public final static String  FILE_EXTENSION=".ark";
	public static final int CLASSIC_LEVEL_COUNT = 10;
	
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	public static final int BALL_SIZE = 45;

	public static final int BALL_SIZE_LOW_RES =37;

	public static final float NUTKO_PSTRYCZEK_HEIGHT = 60f;

	public static final float NUTKO_PSTRYCZEK_WIDTH = 50f;

	/**
	 * Rectangle is mutable, so a change made to this shared instance through any reference is seen
	 * everywhere it is used.
	 */
	public static final Rectangle NUTKO_PSTRYCZEK_RECT = new Rectangle(0, 10,
			NUTKO_PSTRYCZEK_WIDTH, NUTKO_PSTRYCZEK_HEIGHT);
	
	
	
	public static final float BALLS_SELECTED_ANIMATION_SPEED = 0.017f;

	public static final float FROZING_BALL_ANIMATION_SPEED = 0.2f;
	public static final int FROZING_BALL_FRAME_COUNT = 21;


	public static final float GLARE_ANIMATION_SPEED = 0.03f;

	public static final int GLARE_FRAME_COUNT = 18;


	public static final float LONT_ANIMATION_SPEED = 0.86f;

	public static final int LONT_FRAME_COUNT = 15;

	public static final float NOVA_ANIMATION_SPEED = 0.05f;

	public static final float NOVA_FAME_COUNT = 6;
	public static final float DEFROST_ANIMATION_SPEED = 0.03f;
	public static final int DEFROST_FRAME_COUNT = 12; 

	
	

}
