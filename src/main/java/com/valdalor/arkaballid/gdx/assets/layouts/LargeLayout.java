/*
 * Layout for screens at least 600 pixels tall. It takes width and height from Consts, uses
 * 60-pixel balls, and loads the big ball and star textures while it is built. The getters return
 * constants or the Vector2 objects created in the constructor. The same instances are handed out
 * on every call, so a caller that changes one changes what every later caller sees.
 */
package com.valdalor.arkaballid.gdx.assets.layouts;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.TimeBar;
import com.valdalor.arkaballid.settings.Consts;

class LargeLayout extends GameLayout{
	private int width,height,ballSize;
	private Vector2 matrixPossion,bottomBarPosition,buttonsSize,timeBarPosition;
	LargeLayout(){
		width = Consts.WIDTH;
		height = Consts.HEIGHT;
		ballSize = 60;
		// The texture loader is given the ball size, so ballSize has to be assigned before this
		// call.
		Assets.loadBigBalls(ballSize);
		Assets.loadBigStars();
		matrixPossion = new Vector2();
		matrixPossion.x = 0;
		// The board is placed 24 units above the bottom edge.
		matrixPossion.y = 24;
		bottomBarPosition = new Vector2(2,23);
		buttonsSize = new Vector2(288,160);
		timeBarPosition = new Vector2(0,0);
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
		return TimeBar.TimeBarAling.HORIZONTAL;
	}

	@Override
	public Vector2 timeBarPosition() {
		return timeBarPosition;
	}

	@Override
	public Vector2 bottomBarPosition(GameScreen.GameType type) {
		// The game type is ignored: every mode gets the same position.
		return bottomBarPosition;
	}

	@Override
	public float getFontScale(FontType fontType) {
		// Each value multiplies the font's base size. For example, bottom-bar text is drawn at
		// 0.47 of it, and any type not listed falls back to 1.
		switch (fontType) {
		case GAME_MESSAGES:
			return 1f;
		case BEST_SCORES:
			return 0.5f;
		case BEST_SCORES_L:
			return 0.8f;
		case BOTTOM_BAR:
			return .47f;
		case MENU:
			return 1.2f;
		default:
			return 1f;
		}
	}
	@Override
	public int acceleration() {
		return 3;
	}
	
	@Override
	public int bottomBarHeight() {
		return 49;
	}
	@Override
	public Vector2 buttonsSize() {
		return buttonsSize;
	}
}
