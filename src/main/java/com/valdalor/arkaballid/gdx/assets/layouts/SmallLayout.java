/*
 * Layout for screens under 600 pixels tall. It uses a fixed 320 by 480 area, takes the ball size
 * from Consts, and loads the small ball and star textures while it is built. The board and bottom
 * bar sit at the origin and the time bar is vertical. The getters return the constructor's Vector2
 * instances themselves, so changes made by one caller are visible to all.
 */
package com.valdalor.arkaballid.gdx.assets.layouts;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.TimeBar;
import com.valdalor.arkaballid.settings.Consts;

class SmallLayout extends GameLayout{
	private int width,height,ballSize;
	private Vector2 matrixPossion,bottomBarPosition,timeBarPosition,buttonSize;
	SmallLayout(){
		width = 320;
		height = 480;
		ballSize = Consts.BALL_SIZE_LOW_RES;
		// The texture loader receives ballSize, so ballSize must already be set.
		Assets.loadSmallBalls(ballSize);
		Assets.loadSmallStars();
		matrixPossion = new Vector2();
		matrixPossion.x = 0;
		matrixPossion.y = 0;
		bottomBarPosition = new Vector2(0,0);
		buttonSize = new Vector2(180,100);
		// The x of 320 equals this layout's width, so the vertical time bar is anchored at the
		// right edge of the 320-wide area.
		timeBarPosition = new Vector2(320,0);
	}
	@Override
	public int width() {
		return width;
	}

	@Override
	public int height() {
		return height;
	}

	@Override
	public int ballSize() {
		return ballSize;
	}

	@Override
	public Vector2 matrixPossition() {
		return matrixPossion;
	}

	@Override
	public TimeBar.TimeBarAling timeBarAlign() {
		return TimeBar.TimeBarAling.VERTICAL;
	}

	@Override
	public Vector2 timeBarPosition() {
		return timeBarPosition;
	}

	@Override
	public Vector2 bottomBarPosition(GameScreen.GameType type) {
		// The game type is ignored here as well.
		return bottomBarPosition;
	}
	
	@Override
	public float getFontScale(FontType fontType) {
		// All scales are smaller than 1 apart from the fallback, to fit text into the 320-wide
		// area. For example, menu text is drawn at 0.8 of the font's size.
		switch (fontType) {
		case GAME_MESSAGES:
			return .73f;
		case BEST_SCORES:
			return 0.345f;
		case BEST_SCORES_L:
			return 0.54f;
		case BOTTOM_BAR:
			return .3f;
		case MENU:
			return 0.8f;
		default:
			return 1f;
		}
	}
	@Override
	public int acceleration() {
		return 2;
	}
	@Override
	public int bottomBarHeight() {
		return 30;
	}
	@Override
	public Vector2 buttonsSize() {
		return buttonSize;
	}
}
