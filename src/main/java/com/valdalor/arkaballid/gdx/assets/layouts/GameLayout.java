/*
 * Describes the screen geometry, sprite sizes, font scales and speed of one screen size. The
 * static factory picks one of two concrete layouts from the device's current screen height.
 * Callers read everything else through these getters.
 */
package com.valdalor.arkaballid.gdx.assets.layouts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.TimeBar;

public abstract class GameLayout {
	public abstract int width();
	public abstract int height();
	public abstract int ballSize();
	public abstract Vector2 matrixPossition();
	public abstract TimeBar.TimeBarAling timeBarAlign();
	public abstract Vector2 timeBarPosition();
	
	/**
	 * Pozycja paska bocznego dla roznych rodzaji gry
	 * 
	 * @param type
	 * @return
	 */
	public abstract Vector2 bottomBarPosition(GameScreen.GameType type);
	public abstract int bottomBarHeight();
	public abstract Vector2 buttonsSize();
	public abstract float getFontScale(FontType fontType);
	public abstract int acceleration();
	public enum FontType{
		GAME_MESSAGES,BEST_SCORES,BEST_SCORES_L,BOTTOM_BAR,MENU;
	}
	
	public static GameLayout createGameLayout(){
		// Heights of 600 pixels or more get LargeLayout, so a 480-pixel screen gets SmallLayout.
		// Both constructors load ball and star textures, so calling this factory also loads
		// assets.
		if(Gdx.graphics.getHeight() >= 600 ) return new LargeLayout();
		else return new SmallLayout();
	}
	
	
}
