/*
 * Draws one frame of the game in layers and advances ball and popup animations. render calls, in
 * order, background, the ball matrix, the bottom score bar, any extra objects supplied by the game
 * logic, then popups, so each later layer paints over the earlier ones. Each layer opens and
 * closes its own batch pass. setWorld must be called before render or update, since both read the
 * ball matrix from the stored logic. Popups arrive through the container interface and are dropped
 * from the list once their own update reports them finished.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.gdx.screens.popups.Popup;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.bonus.BallBonus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorldRenderer implements PopupsContainer {

	/**
	 * Camera viewport size in world units; the camera is centred at half of each, so its view
	 * spans 0..10 across and 0..15 up.
	 */
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 15;

	GameScreen.GameType type;

	BasicGameLogic world;
	OrthographicCamera cam;
	SpriteBatch batch;
	TextureRegion background;

	BallRenderer ballRenderer;

	/**
	 * Extra drawables taken from the game logic in setWorld; null means there are none, and render
	 * then skips that layer.
	 */
	ObjectToRender[] objects;

	List<Popup> popups;

	public WorldRenderer(SpriteBatch batch, GameScreen.GameType type) {
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;

		this.ballRenderer = new BallRenderer();
		this.popups = new ArrayList<Popup>();
		this.type = type;
	}

	public void setWorld(BasicGameLogic world) {
		this.world = world;
		this.objects = world.addisionalObjects();
	}

	public void renderBackground() {
		// Blending is turned off while the opaque background fills the screen and turned back on
		// afterwards for the layers drawn over it.
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.gameBackgrouund, 0, 0, Assets.gl.width(), Assets.gl.height());
		batch.end();
		batch.enableBlending();
	}

	public void render() {
		renderBackground();
		renderBalls();
		renderBottomBar();
		if (objects != null) renderAdditionalObjects();
		renderPopups();
	}

	public void renderAdditionalObjects() {
		batch.begin();
		for (ObjectToRender obj : objects) {
			obj.render(batch);
		}
		batch.end();
	}

	public void renderBalls() {
		batch.begin();
		int w = world.getMatrix().getWidth();
		int h = world.getMatrix().getHeight();
		// Bonus effects and non-clean state overlays are collected during the scan and drawn only
		// after every ball, so they sit above all balls. Keyed by bonus, a bonus object carried by
		// several balls is drawn once, at the last ball scanned that carries it.
		Map<BallBonus, Ball> effects = new HashMap<BallBonus, Ball>();
		List<Ball> notCleanBalls = new ArrayList<Ball>();
		for (int x = 0; x < w; x++) {
			// Each column is walked from its highest row index down to 0, so balls with lower row
			// indexes are drawn later and overlap those above them in the matrix.
			for (int y = h - 1; y >= 0; y--) {
				Ball obj = world.getMatrix().get(x, y);
				if (obj != null) {
					ballRenderer.renderBall(batch, obj);
					if (obj.getBonus() != null) effects.put(obj.getBonus(), obj);
					if (obj.getState() != Ball.BallState.CLEAN) notCleanBalls.add(obj);
				}
			}
		}
		for (BallBonus effect : effects.keySet()) {
			effect.draw(batch, effects.get(effect).getPosition());
		}
		for (Ball ball : notCleanBalls) {
			ballRenderer.renderState(batch, ball);
		}
		batch.end();
	}

	public void renderBottomBar() {
		batch.begin();
		Assets.menuFont.setScale(Assets.gl.getFontScale(GameLayout.FontType.BOTTOM_BAR));
		Assets.menuFont.setColor(1, 1, 1, 0.7f);
		batch.setColor(1, 1, 1, 0.6f);
		Vector2 pos = Assets.gl.bottomBarPosition(type);
		batch.draw(Assets.scoreBkg, pos.x, pos.y, Assets.gl.width(), Assets.gl.bottomBarHeight());
		// The score text uses additive blending; the next lines restore standard alpha blending
		// and a full white tint so the later layers are not drawn faded or additive.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		// The text is placed 2 units in from the bar's left edge and 12 units below the bar's top.
		Assets.menuFont.draw(batch, world.getScoreAsString(), pos.x + 2, pos.y + (Assets.gl.bottomBarHeight() - 12));
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(1, 1, 1, 1);
		batch.end();
	}

	public void renderPopups() {
		batch.begin();
		for (Popup p : popups) {
			p.render(batch);
		}
		batch.end();
	}

	public void update(float deltaTime) {
		int w = world.getMatrix().getWidth();
		int h = world.getMatrix().getHeight();
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				Ball obj = world.getMatrix().get(x, y);
				if (obj != null) {
					obj.update(deltaTime);
				}
			}
		}
		// Finished popups are gathered first and removed after the loop, because removing from the
		// list while iterating it would throw ConcurrentModificationException.
		ArrayList<Popup> toRemove = new ArrayList<Popup>();
		for (Popup p : popups) {
			if (p.update(deltaTime)) {
				toRemove.add(p);
			}
		}
		if (toRemove.size() > 0) {
			popups.removeAll(toRemove);
		}
	}

	@Override
	public void addPopup(Popup popup) {
		popups.add(popup);
	}

}
