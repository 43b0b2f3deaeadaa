/*
 * Base class for screens: subclasses supply update, present, pause, resume and dispose, and keep
 * the owning Game for switching screens. It also lays out and draws the classic-level table, one
 * row per level with name, three stars and best score.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.IActivityRequestHandler;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.settings.ClassicLevelManagerImpl;
import com.valdalor.arkaballid.settings.Consts;
import com.valdalor.arkaballid.settings.model.ClassicLevel;

import java.util.List;

public abstract class Screen {


	
	private IActivityRequestHandler handler;

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract boolean pause();

	public abstract void resume();

	public abstract void dispose();
	
	float[] yCoordsForLevels = new float[Consts.CLASSIC_LEVEL_COUNT];
	public Game game;
	/**
	 * game is public so anonymous callbacks in subclasses can switch screens.
	 */
	public Screen(Game game) {
		this.game = game;
	}

	public void setIActivityRequestHandler(IActivityRequestHandler handler) {
		this.handler = handler;
	}

	public void showAds() {
	}
	
	
	
	public void hideAds() {
	}
	
	/**
	 * Fills yCoordsForLevels with each row's baseline and returns the tallest score text, for
	 * sizing buttons over the rows. Rows step down by text height plus 6: with ballSize 40,
	 * bgHeight 300 and height 20, row 1 sits at 40+300+16−26 = 330 and row 2 at 304. The level
	 * list may hold at most Consts.CLASSIC_LEVEL_COUNT entries, the array length.
	 */
	protected float initCords(int bgHeight){
		int i = 0;
		ClassicLevelManagerImpl man = new ClassicLevelManagerImpl();
		List<ClassicLevel> levelList = man.getLevelList();
		float buttonHeight = 0;
		
		// Scale and colour set here also apply to later drawing with the shared menuFont.
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.BEST_SCORES));
		
		Assets.menuFont.setColor(new Color(0.1f, 1, 0.1f, 2));
		for (ClassicLevel score : levelList) {

			BitmapFont.TextBounds bounds = Assets.menuFont.getBounds(Integer.toString(score.getMaxScore()));

			i++;
			float y = Assets.gl.ballSize() + bgHeight + 21 - 5 - (bounds.height + 6) * (i);
			if(buttonHeight < bounds.height)
				buttonHeight = bounds.height;
			yCoordsForLevels[i - 1] = y;
		}
		
		return buttonHeight;
	}
	
	/**
	 * index is the row count before the first row; starting at 0 gives the same y values initCords
	 * stores. Returns the index after the last row so a caller can continue below.
	 */
	protected int printScoreTableWithLvls(int index, int bgHeight, SpriteBatch batcher){
		ClassicLevelManagerImpl man = new ClassicLevelManagerImpl();
		
		List<ClassicLevel> levelList = man.getLevelList();
		
		for (ClassicLevel score : levelList) {

			BitmapFont.TextBounds bounds = Assets.menuFont.getBounds(Integer.toString(score.getMaxScore()));

       
			// Compared before the increment; once one row is dimmed, every later row also meets
			// the condition.
			if (index > man.getHighestUnlocked()) {
				Assets.menuFont.setColor(new Color(0.1f, 0.1f, 0.1f, 0.5f));
			}
			
			index++;
			float x = Assets.gl.ballSize() + 10;
			float y = Assets.gl.ballSize() + bgHeight + 21 - 5 - (bounds.height + 6) * (index);
			Assets.menuFont.draw(batcher, "level " + Integer.toString(score.getNumber()), x, y);
			
			bounds = Assets.menuFont.getBounds(Integer.toString(score.getMaxScore()));
			// Three star slots per row, filled while the level's star rate exceeds j, placed 6, 5
			// and 4 star widths left of the right margin.
			for(int j = 0; j < 3; ++j){
				TextureRegion starToDraw = Assets.starGrey;
				if(score.getStartsRate() > j){
					starToDraw = Assets.star;
				}
				batcher.draw(starToDraw, Assets.gl.width() - x - Assets.star.getRegionWidth() * (6 - j), y - Assets.star.getRegionHeight());
			}
			// Right-aligns the score against the margin mirrored from the left.
			x = Assets.gl.width() - x - bounds.width;
			Assets.menuFont.draw(batcher, Integer.toString(score.getMaxScore()), x, y);
			// Restores green so the next row starts undimmed.
			Assets.menuFont.setColor(new Color(0.1f, 1, 0.1f, 2));
		}
		return index;
	}
}
