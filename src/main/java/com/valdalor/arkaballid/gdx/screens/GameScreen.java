/*
 * Runs one game session as a small state machine: a tap leaves READY, RUNNING feeds taps to the
 * logic's matrix and advances the logic each frame, a tap on the time bar pauses, and the logic
 * reporting game over switches to GAME_OVER. update and present both dispatch on the same state
 * field, so input handling and drawing for a phase stay paired. The constructor builds the
 * listener and renderer before the logic object, because the logic receives both, and hands the
 * finished logic back to the renderer. Game over asks once for a name, then moves to another
 * screen.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;
import com.valdalor.arkaballid.settings.CustomGameFile;
import com.valdalor.arkaballid.settings.CustomLevelManager;
import com.valdalor.arkaballid.settings.Settings;
import com.valdalor.arkaballid.utils.FontUtil;

public class GameScreen extends Screen {

	/**
	 * Screen-level phase, separate from the logic's own state; GAME_OVER is copied from the logic
	 * only inside updateRunning.
	 */
	public enum GameState {
		GAME_READY, GAME_RUNNING, GAME_PAUSED, GAME_OVER
	}
	
	public enum GameType {
		CLASSIC, TIME_CHALLENGE,CUSTOM
	}

	GameState state = GameState.GAME_READY;
	BasicGameLogic gameLogic;
	public BasicGameLogic getGameLogic(){
		return gameLogic;
	}

	/**
	 * Sized to the layout and centred in the constructor, so unprojected taps land in layout units
	 * with the origin at bottom-left, the same space as the time-bar and back-button rectangles.
	 */
	OrthographicCamera guiCam = new OrthographicCamera(Assets.gl.width(), Assets.gl.height());
	Vector3 touchPoint;
	SpriteBatch batcher;

	WorldListener worldListener;

	WorldRenderer renderer;
	// Set by the first tap after the game ends, so later taps open no second name prompt.
	boolean nameAsked;
	
	/**
	 * Order matters: worldListener and renderer must exist before initGame passes them to the
	 * logic, and renderer.setWorld can only run after gameLogic is assigned.
	 */
	public GameScreen(Game game, GameType type, CustomGameFile cgf, int classicLevel) {
		super(game);
		guiCam.position.set(Assets.gl.width() / 2, Assets.gl.height() / 2, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		worldListener = new WorldListener() {
			@Override
			public void selectBall() {
				Assets.playSound(Assets.clickSound);
			}

			@Override
			public void deleteBalls() {
				Assets.playSound(Assets.clickSound);
			}
		};
		this.renderer = new WorldRenderer(batcher, type);
		
		Vector2 matrixPosition = Assets.gl.matrixPossition();
		this.initGame(type, cgf, matrixPosition,classicLevel);
		renderer.setWorld(gameLogic);
	}
	
	private void initGame(GameType type, CustomGameFile cgf, Vector2 matrixPosition,int classicLvl){
		switch (type) {
		case CLASSIC:
			gameLogic = new ClassicGameLogic(worldListener, renderer, matrixPosition, classicLvl);
			break;
		case TIME_CHALLENGE:
			gameLogic = new TimeChallengeGameLogic(worldListener, renderer, matrixPosition);
			break;
		case CUSTOM:
			// A null custom file falls back to the first stored custom level.
			CustomGameFile file = cgf == null ? CustomLevelManager.loadFirst() : cgf;
			gameLogic = new CustomGameLogic(worldListener, renderer, matrixPosition, file);
			break;
		}
		
		// Runs after whichever branch built the logic, so every game type gets its matrix here.
		gameLogic.initMatrix();
	}

	/**
	 * Passes a null custom file, so a CUSTOM game started this way plays the first stored level.
	 */
	public GameScreen(Game game, GameType type, int classicLvl) {
		this(game,type,null,classicLvl);
		
	}

	@Override
	public void update(float deltaTime) {

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		}
	}

	private void updateReady() {
		// The starting tap is consumed here and never reaches the matrix.
		if (Gdx.input.justTouched()) {
			state = GameState.GAME_RUNNING;
		}
	}

	private void updateRunning(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// Converts window pixels, whose y grows downward, into camera coordinates.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The tap reaches the matrix even when it also hits the time bar below.
			gameLogic.getMatrix().selectFromScreen(touchPoint.x, touchPoint.y);
			TimeBar timeBar = gameLogic.getTimeBar();
			// Logics without a bar return null, so such games cannot be paused by tapping.
			if (timeBar != null && timeBar.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				pause();
			}
		}

		gameLogic.update(deltaTime, 0f);
		renderer.update(deltaTime);

		// Checked right after the logic update, so the switch happens in the same frame the logic
		// ends.
		if (gameLogic.state == BasicGameLogic.GameLogicState.GAME_OVER) {
			state = GameState.GAME_OVER;
		}

	}

	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Must match the rectangle presentPaused draws the back button in: right edge minus
			// ballSize minus 20, 5 from the bottom.
			if (new Rectangle(Assets.gl.width() - Assets.gl.ballSize() - 20, 5, Assets.gl.ballSize(),
					Assets.gl.ballSize()).contains(touchPoint.x, touchPoint.y)) {
				// Leaves without finishGame, so a paused game records no score.
				game.setScreen(new MainMenuScreen(game));
			} else {
				state = GameState.GAME_RUNNING;
			}
		}
	}

	private void updateGameOver() {
		// The text dialog is asynchronous; nameAsked keeps later taps from opening a second one
		// while it is shown.
		if (Gdx.input.justTouched() && !nameAsked) {
			nameAsked = true;

			Input.TextInputListener listener = new Input.TextInputListener() {
				@Override
				public void input(String text) {
					// Only a confirmed name records the result; canceling goes to the menu without
					// finishGame.
					gameLogic.finishGame(text);
					if (gameLogic instanceof ClassicGameLogic) {
						game.setScreen(new ClassicLevelChooseScreen(game));
					} else {
						game.setScreen(new BestScoresScreen(game, gameLogic.getGameUid()));
					}
				}

				@Override
				public void canceled() {
					game.setScreen(new MainMenuScreen(game));
				}
			};

			Gdx.input.getTextInput(listener, "Enter your name", Settings.lastUserNick);
		}

	}

	@Override
	public void present(float deltaTime) {
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		}

	}

	private void presentReady() {
		renderer.render();
		printText("Click to start");
	}

	private void presentRunning() {
		// Only the running phase refreshes the camera and the batch projection; the other phases
		// reuse whatever was set last.
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		renderer.render();
	}

	private void presentPaused() {
		renderer.render();
		printText("Click", "to continue");
		batcher.begin();
		batcher.draw(Assets.backButton, Assets.gl.width() - Assets.gl.ballSize() - 20, 5,
				Assets.gl.ballSize(), Assets.gl.ballSize());
		batcher.end();

	}

	private void presentGameOver() {
		renderer.render();
		printText("Game Over", "Your score:", String.valueOf(gameLogic.getScore()));
	}

	private void printText(String... text) {
		batcher.begin();
		Assets.resetMenuFont();
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.GAME_MESSAGES));
		
		// Alpha blending so the font's soft edges mix with the board drawn beneath.
		batcher.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		for(int i = 0; i < text.length; ++i){
			// FontUtil.middle places each line from its index and the line count, so one to three
			// lines stack around the centre.
			Vector2 position = FontUtil.middle(Assets.menuFont, text[i], i, text.length, 5);
			Assets.menuFont.draw(batcher, text[i], position.x,position.y);
		}
		batcher.end();
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean pause() {
		if (state == GameState.GAME_RUNNING) {
			state = GameState.GAME_PAUSED;
		} else if (state == GameState.GAME_PAUSED) {
			game.setScreen(new BestScoresScreen(game, gameLogic.getGameUid()));
		}
		
		return true;
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

}
