/*
 * Screen that lists the best scores for one game id at a time. The id list holds "classic", "time"
 * and then the name of each custom game file. A BestScoresCircleMenu receives this screen through
 * the BestScores interface, which exposes the id list and setCurrentGameUid; that method reloads
 * the scores. update turns touches into camera coordinates to page with the arrows or return to
 * the main menu. present draws the background, arrows, title plate, menu and a three-part panel,
 * then either a level table for "classic" or two-column nick and score rows.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.gdx.screens.bs.BestScores;
import com.valdalor.arkaballid.gdx.screens.bs.BestScoresCircleMenu;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.CustomGameFile;
import com.valdalor.arkaballid.settings.CustomLevelManager;
import com.valdalor.arkaballid.settings.Score;

import java.util.ArrayList;
import java.util.List;

public class BestScoresScreen extends Screen implements BestScores {
	SpriteBatch batcher;
	/**
	 * The camera spans the layout's width and height, so drawing and touch tests use layout units
	 * instead of device pixels.
	 */
	OrthographicCamera guiCam = new OrthographicCamera(Assets.gl.width(), Assets.gl.height());
	
	Vector3 touchPoint;
	Texture helpImage;
	TextureRegion helpRegion;
	
	private BestScoresCircleMenu menu;
	private List<String> gameUids;
	
	/**
	 * Gra, ktorej wyniki sa aktualnie wyswietlone na ekranie
	 */
	private String currentGameUid;
	
	List<Score> scoresToPrint;

	public BestScoresScreen(Game game) {
		this(game, "classic");
	}
	public BestScoresScreen(Game game, String gameUid) {
		super(game);

		// Centering the camera at half width and height puts layout (0,0) at the bottom-left
		// corner. For 320 by 480 the center is (160,240).
		guiCam.position.set(Assets.gl.width() / 2, Assets.gl.height() / 2, 0);
		gameUids = new ArrayList<String>();
		gameUids.add("classic");
		gameUids.add("time");
		
		// Custom game names are appended after the two built-in ids, in the order the manager
		// returns them.
		List<CustomGameFile> files = CustomLevelManager.getCustomGameFiles();
		for (CustomGameFile customGameFile : files) {
			gameUids.add(customGameFile.getName());
		}
		touchPoint = new Vector3();
		batcher = new SpriteBatch();

		// This loads scoresToPrint before the menu is built, so present has a list from the first
		// frame.
		setCurrentGameUid(gameUid);
		
		menu = new BestScoresCircleMenu(this, gameUid);
	}

	@Override
	public void setCurrentGameUid(String gameUid) {
		System.out.println(gameUid);
		this.currentGameUid = gameUid;
		// The best-scores manager is queried again on every switch, so a newly saved score shows
		// up when its game is selected.
		scoresToPrint = BestScoresManagerFactory.getBestScoresManager().getBestScores(gameUid);
	}
	
	@Override
	public void resume() {
	}

	@Override
	public boolean pause() {
		// Pausing goes back to whichever screen was shown before this one.
		game.setScreen(game.getPreviousScreen());
		return true;
	}
	
	@Override
	public void update(float deltaTime) {
		menu.update(deltaTime);
		// touchPoint holds camera coordinates in layout units, with y pointing up.
		guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		if (Gdx.input.justTouched()){
			// The arrows are in the top fifth of the screen. The left half calls next and the right
			// half calls previous.
			if(touchPoint.x < Assets.gl.width() / 2f && touchPoint.y > Assets.gl.height() * 4 / 5f) {
				menu.next();
			} else if(touchPoint.y > Assets.gl.height() * 4 / 5f) {
				menu.previous();
			} else if(new Rectangle(Assets.gl.width() - Assets.gl.ballSize() - 20,5,Assets.gl.ballSize(),Assets.gl.ballSize()).contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = Gdx.graphics.getGL10();
		// Clears to a dark blue before anything else is drawn. The background then covers the
		// whole layout area.
		gl.glClearColor(0.0f, 0.1f, 0.2f, 0.3f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.menuBackground, 0, 0, Assets.gl.width(), Assets.gl.height());
		
		int i = 0;
		
		//print left arrow
		batcher.draw(Assets.bsLeftArrow, 0, Assets.gl.height() - Assets.gl.ballSize() * 1.6f, Assets.gl.ballSize(), Assets.gl.ballSize());
		//print right arrow
		batcher.draw(Assets.bsRightArrow, Assets.gl.width() - Assets.gl.ballSize(), Assets.gl.height() - Assets.gl.ballSize() * 1.6f, Assets.gl.ballSize(), Assets.gl.ballSize());
		
		
		// The title plate is 31.25% of the width and 7.7% of the height, centered, with its top 33
		// units below the screen top. For 320 by 480 that is 100 by about 37.
		float ax = (Assets.gl.width() * 0.3125f);
		float ay = (Assets.gl.height() * 0.077f);
		
		batcher.draw(Assets.bsTextBackground,Assets.gl.width() / 2f - ax /2, Assets.gl.height()-33-ay, ax, ay);
		
		menu.draw(batcher);
		
		// The panel is inset by one ball size on each side and is 71% of the height tall, starting
		// one ball size above the bottom. For a height of 480 that gives round(340.8) = 341. The
		// top and bottom caps are 21 units each and the middle fills what is left.
		int bgWidth = Assets.gl.width() - Assets.gl.ballSize() * 2;
		int bgHeight = Math.round(Assets.gl.height() * 0.71f);
		float bx = Assets.gl.width() / 2f - bgWidth / 2f;
		float by = Assets.gl.ballSize();
		batcher.draw(Assets.bsTopBackground, bx, by + bgHeight - 21, bgWidth, 21);
		batcher.draw(Assets.bsMiddleBacground, bx, by + 21, bgWidth, bgHeight - 2*21);
		batcher.draw(Assets.bsBottomBackground, bx, by, bgWidth, 21);
		
		// The same font is rescaled per layout before each frame's text, so other screens that
		// change its scale don't leak in here.
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.BEST_SCORES));
		Assets.menuFont.setColor(new Color(0.1f, 1, 0.1f, 2));
		
		// "classic" scores go through printScoreTableWithLvls with the panel height. Every other
		// id uses the simple two-column loop below.
		if(currentGameUid.equals("classic")){
			printScoreTableWithLvls(i, bgHeight,batcher);
		} else {
			for (Score score : scoresToPrint) {
				BitmapFont.TextBounds bounds = Assets.menuFont.getBounds(score.getScore());
				i++;
				float x = Assets.gl.ballSize() + 10;
				
				// Rows run downward from by + bgHeight + 16, each (text height + 6) lower than the
				// one before. For example, with 14-unit text the first row's baseline is 20 units
				// below that start.
				float y = by + bgHeight + 21 - 5 - (bounds.height + 6) * i;
				Assets.menuFont.draw(batcher, score.getNick(), x, y);
				bounds = Assets.menuFont.getBounds(score.getScore());
				// The score is right-aligned by mirroring the left margin, so its right edge ends
				// ballSize + 10 from the right side.
				x = Assets.gl.width() - x - bounds.width;
				Assets.menuFont.draw(batcher, score.getScore(), x, y);
			}
		}
		// Drawn at the same rectangle that update tests for the back tap.
		batcher.draw(Assets.backButton, Assets.gl.width() - Assets.gl.ballSize() - 20,5,Assets.gl.ballSize(),Assets.gl.ballSize());

		
		
		batcher.end();
	}
	
	String getCurrentGameUid() {
		return currentGameUid;
	}
	
	@Override
	public List<String> getGameUids() {
		return gameUids;
	}
	
	@Override
	public void dispose() {
		// Only the batch is disposed here, since it is the only resource this screen creates.
		batcher.dispose();
	}
}
