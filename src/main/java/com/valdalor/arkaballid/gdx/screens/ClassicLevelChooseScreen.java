/*
 * Shows the level selection menu. The constructor loads best scores, sizes the score panel and
 * builds one Starter per level, from 0 up to the highest unlocked one. update turns each new touch
 * into layout coordinates; a touch on the back button opens the main menu, and a touch inside a
 * Starter's row starts that level. present draws the background, the title bar, the score panel
 * with its table, and the back button. Each Starter pairs a touch rectangle with a
 * BasicGameCreator for its level.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.gdx.screens.menu.BasicGameCreator;
import com.valdalor.arkaballid.gdx.screens.menu.MainMenuScreen;
import com.valdalor.arkaballid.settings.BestScoresManagerFactory;
import com.valdalor.arkaballid.settings.ClassicLevelManager;
import com.valdalor.arkaballid.settings.ClassicLevelManagerImpl;
import com.valdalor.arkaballid.settings.Score;

import java.util.ArrayList;
import java.util.List;

public class ClassicLevelChooseScreen extends Screen {
	Texture helpImage;
	TextureRegion helpRegion;
	/**
	 * Centred on the layout in the constructor, so unprojected touches are in layout units with the
	 * origin at bottom-left.
	 */
	OrthographicCamera guiCam = new OrthographicCamera(Assets.gl.width(),
			Assets.gl.height());
	Vector3 touchPoint;
	SpriteBatch batcher;
	int bgWidth;
	int bgHeight;
	List<Score> scoresToPrint;
	List<Starter> starters;

	public ClassicLevelChooseScreen(Game game) {
		this(game, "classic");
	}

	public ClassicLevelChooseScreen(final Game game, final String gameUid) {
		super(game);

		guiCam.position.set(Assets.gl.width() / 2, Assets.gl.height() / 2, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		setCurrentGameUid(gameUid);
		// The panel leaves one ball size of margin on each side and is 71% of the layout height.
		bgWidth = Assets.gl.width() - Assets.gl.ballSize() * 2;
		bgHeight = Math.round(Assets.gl.height() * 0.71f);
		initStarters(game);

	}

	private void initStarters(final Game game) {
		// initCords runs before the loop below, which reads yCoordsForLevels to place each row.
		initCords(bgHeight);
		starters = new ArrayList<Starter>();
		ClassicLevelManager clm = new ClassicLevelManagerImpl();
		for (int i = 0; i <= clm.getHighestUnlocked(); ++i) {
			// Each row is the full width high and as tall as the gap between the first two level
			// coordinates, and it hangs below its own coordinate. For example, with coordinates
			// 500 and 450, a level at 400 gets a rectangle from y=350 with height 50.
			Rectangle rect = new Rectangle(0, yCoordsForLevels[i]
					- (yCoordsForLevels[0] - yCoordsForLevels[1]), Assets.gl.width(),
					yCoordsForLevels[0] - yCoordsForLevels[1]);
			BasicGameCreator creator = new BasicGameCreator(game,
					GameScreen.GameType.CLASSIC, null, i);
			starters.add(new Starter(rect, creator, game, i));
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void update(float deltaTime) {
		// The touch point is unprojected every frame, but it is only acted on when justTouched
		// reports a new touch.
		guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {
			// Uses the same position and size that present uses to draw the back button.
			Rectangle backRectangle = new Rectangle(Assets.gl.width()
					- (Assets.gl.ballSize() + 20), 5, Assets.gl.ballSize(),
					Assets.gl.ballSize());
			// There is no return here, so the level rows are still checked on the same touch.
			if (backRectangle.contains(touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game));
			}
			for (Starter starter : starters) {
				if (starter.check(touchPoint.x, touchPoint.y)) {
					// The first matching row starts its level, and the loop stops so that no
					// second game is started.
					break;
				}
			}
		}
	}

	public void setCurrentGameUid(String gameUid) {
		System.out.println(gameUid);
		// Loads the best scores for the given key; present passes them on to the table drawing.
		scoresToPrint = BestScoresManagerFactory.getBestScoresManager()
				.getBestScores(gameUid);
	}

	@Override
	public boolean pause() {
		// Returns to the previous screen and reports the pause as handled.
		game.setScreen(game.getPreviousScreen());
		return true;
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0, 0.1f, 0.2f, 0.3f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.menuBackground, 0, 0, Assets.gl.width(),
				Assets.gl.height());
		int scoreQuantity = 0;
		// The title bar height is three times the menu font line height scaled by (scaleY -
		// 0.345), minus the top-cap height, and never below 0.
		float middleBarHeight = Math
				.max(0,
						Assets.menuFont.getLineHeight()
								* (Assets.menuFont.getScaleY() - 0.345f) * 3
								- Assets.bsTopBackground.getRegionHeight());
		Assets.menuFont.draw(batcher, "Select level",Assets.gl.ballSize()+10,
				Assets.gl.height() - 50 - middleBarHeight / 2);
		float bx = Assets.gl.width() / 2f - bgWidth / 2f;
		// The title bar has 21-unit top and bottom caps around the middle bar and is stacked
		// downward from 60 units below the top.
		batcher.draw(Assets.bsTopBackground, bx, Assets.gl.height() - 50 - 10,
				bgWidth, 21);
		batcher.draw(Assets.bsMiddleBacground, bx, Assets.gl.height() - 50
				- middleBarHeight - 10, bgWidth, middleBarHeight);
		batcher.draw(Assets.bsBottomBackground, bx, Assets.gl.height() - 50
				- 31 - middleBarHeight, bgWidth, 21);
		// The score panel has its bottom cap at ballSize, a middle part of bgHeight - 42 and a top
		// cap that ends at ballSize + bgHeight.
		batcher.draw(Assets.bsTopBackground, bx, Assets.gl.ballSize()
				+ bgHeight - 21, bgWidth, 21);
		batcher.draw(Assets.bsMiddleBacground, bx, Assets.gl.ballSize() + 21,
				bgWidth, bgHeight - 42);
		batcher.draw(Assets.bsBottomBackground, bx, Assets.gl.ballSize(),
				bgWidth, 21);

		// The scale and colour set on the shared menu font stay in place after this method
		// returns.
		Assets.menuFont.setScale(Assets.gl
				.getFontScale(GameLayout.FontType.BEST_SCORES));
		Assets.menuFont.setColor(new Color(0.1f, 1f, 0.1f, 2));
		printScoreTableWithLvls(scoreQuantity, bgHeight, batcher);
		batcher.draw(Assets.backButton, Assets.gl.width()
				- (Assets.gl.ballSize() + 20), 5, Assets.gl.ballSize(),
				Assets.gl.ballSize());
		batcher.end();
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}

	/**
	 * Touch target for one level; check swaps in a freshly prepared game screen when the point is
	 * inside the rectangle.
	 */
	static class Starter {
		Rectangle rectangle;
		BasicGameCreator basicGameCreator;
		public Game game;
		int number;

		public Starter(Rectangle rectangle,
				BasicGameCreator basicGameCreator, Game game, int number) {
			super();
			this.rectangle = rectangle;
			this.basicGameCreator = basicGameCreator;
			this.game = game;
			this.number = number;
		}

		public boolean check(float x, float y) {
			if (rectangle.contains(x, y)) {
				game.setScreen(basicGameCreator.prepareNewGame());
				return true;
			}
			return false;
		}

	}
}
