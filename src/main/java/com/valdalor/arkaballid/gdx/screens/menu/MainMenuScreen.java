/*
 * Main menu screen: shows the current button list through a SimpleLayout, a sound indicator and a
 * back icon. Touches are converted to camera coordinates and passed to the layout. A touch on the
 * back icon builds a fresh menu, which restores the top-level list after a submenu replaced it.
 * The Custom entry's children come from the custom level files, and MenuButton swaps them in as
 * the current list.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.gdx.screens.GameScreen;
import com.valdalor.arkaballid.gdx.screens.Screen;
import com.valdalor.arkaballid.settings.CustomGameFile;
import com.valdalor.arkaballid.settings.CustomLevelManager;
import com.valdalor.arkaballid.settings.Settings;

import java.util.ArrayList;
import java.util.List;

public class MainMenuScreen extends Screen {
	private OrthographicCamera guiCam;
	private SpriteBatch batcher;
	private List<Button> buttons;
	private Button returnButton;
	private Vector3 touchPoint;
	private Layout layout;

	public MainMenuScreen(Game game) {
		super(game);
		game.setPreviousScreen(this);
		guiCam = new OrthographicCamera(Assets.gl.width(), Assets.gl.height());
		guiCam.position.set(Assets.gl.width() / 2, Assets.gl.height() / 2, 0);
		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		// The shared menu font is reset and scaled here and again in every present, because other
		// screens change its scale.
		Assets.resetMenuFont();
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.MENU));
		Skin skin = new Skin(Assets.menuFont, (int) Assets.gl.buttonsSize().x, (int) Assets.gl.buttonsSize().y,
		        Assets.buttonBkg);
		initButtons(game, skin);
		layout = new SimpleLayout(this);
	}

	private void initButtons(Game game, Skin skin) {
		buttons = new ArrayList<Button>();
		buttons.add(new GameButton("Classic", skin, game, new ClassicLevelSelectCreator(game)));
		buttons.add(new GameButton("Time", skin, game, new BasicGameCreator(game, GameScreen.GameType.TIME_CHALLENGE)));
		buttons.add(new GameButton("Scores", skin, game, new BestScoresCreator(game)));
		Button customGameButton = new MenuButton("Custom", skin, game, this);
		buttons.add(customGameButton);
		List<Button> customGames = new ArrayList<Button>();
		List<CustomGameFile> games = CustomLevelManager.getCustomGameFiles();
		for (CustomGameFile gf : games) {
			// Each custom level file gets its own button, which starts a CUSTOM game with that
			// file.
			customGames.add(new GameButton(gf.getTitle(), skin, game, new BasicGameCreator(game, GameScreen.GameType.CUSTOM, gf)));
		}
		customGameButton.addChilds(customGames);
	}

	List<Button> getButtons() {
		return buttons;
	}

	void setButtons(List<Button> buttons) {
		this.buttons = buttons;
	}

	@Override
	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			super.showAds();
			// unproject turns screen pixel coordinates, whose y grows downward, into camera units
			// with y growing upward, matching the drawing coordinates.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			layout.analyseUserEvent(touchPoint, buttons);
			// This rectangle matches the back icon drawn in present; the two must be kept in step.
			if (new Rectangle(Assets.gl.width() - Assets.gl.ballSize() - 20,5,Assets.gl.ballSize(),Assets.gl.ballSize()).contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Assets.resetMenuFont();
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.MENU));
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0, 0.1f, 0.2f, 0.3f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.menuBackground, 0, 0, Assets.gl.width(), Assets.gl.height());
		if (Settings.soundEnabled) {
			batcher.draw(Assets.dzwiekiOn, 0, 10, 60, 50);
		} else {
			batcher.draw(Assets.dzwiekiOff, 0, 10, 60, 50);
		}
		layout.renderButtons(buttons, batcher);
		batcher.draw(Assets.backButton, Assets.gl.width() - Assets.gl.ballSize() - 20, 5, Assets.gl.ballSize(), Assets.gl.ballSize());
		batcher.end();
	}

	@Override
	public boolean pause() {
		boolean result = false;
		// Returns true only when a return button is set and present in the current list, after
		// triggering its click.
		if ((returnButton != null) && (buttons.contains(returnButton))) {
			returnButton.onClick();
			result = true;
		}
		return result;
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
