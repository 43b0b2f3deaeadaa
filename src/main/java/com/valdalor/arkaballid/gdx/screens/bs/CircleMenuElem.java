/*
 * One label in the best-scores strip. It moves its x toward a target at a fixed speed, becomes
 * active when within 10 units of the screen centre, and draws the game's display label larger
 * while active. It shares the global menu font and rescales it on every draw.
 */
package com.valdalor.arkaballid.gdx.screens.bs;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.utils.GameNamesDictionary;

public class CircleMenuElem {

	private Vector2 currentPosition;
	private Vector2 targetPosition;
	private int width;
	private int height;
	private String gameName;
	private float bigFontScale = 0.55f;
	private float smallFontScale = 0.35f;
	private BitmapFont font = Assets.menuFont;
	boolean active;

	public CircleMenuElem(String gameName, Vector2 position, int width, int height) {
		// Current and target start as the same Vector2, so the element stays still until
		// setTargetPosition supplies a different object.
		currentPosition = position;
		targetPosition = position;
		this.gameName = gameName;
		this.width = width;
		this.height = height;
		this.bigFontScale =  Assets.gl.getFontScale(GameLayout.FontType.BEST_SCORES_L);
		this.smallFontScale = Assets.gl.getFontScale(GameLayout.FontType.BEST_SCORES);
	}

	private void setFontSmall() {
		font.setScale(smallFontScale, smallFontScale);
	}

	private void setFontLarge() {
		font.setScale(bigFontScale, bigFontScale);
	}

	public void draw(SpriteBatch batch) {
		if (active) {
			setFontLarge();
		} else {
			setFontSmall();
		}
		String label = GameNamesDictionary.getLabel(gameName);
		Vector2 pos = calculateTextPosition(label);
		// The label is drawn only when it lies fully between ball-size margins from both screen
		// edges; otherwise it is hidden.
		if (pos.x > Assets.gl.ballSize() && pos.x < Assets.gl.width() - Assets.gl.ballSize() - font.getBounds(label).width) {
			font.draw(batch, label, pos.x, pos.y);
		}
	}

	private Vector2 calculateTextPosition(String label) {
		float posX = currentPosition.x;
		float posY = currentPosition.y;
		BitmapFont.TextBounds bounds = font.getBounds(label);
		// This simplifies to x minus half the text width, centring the label on the position; y is
		// shifted down by half the slot height and up by half the text height.
		posX -= (width / 2.0f) - (width - bounds.width) / 2;
		posY -= (height / 2.0f) - (bounds.height / 2);
		return new Vector2(posX, posY);
	}

	public void update(float deltaTime) {
		// Speed is 200 units per second; at a 0.016 s frame a step is 3.2 units. A remaining gap
		// smaller than one step snaps to the target, so it never overshoots.
		float delta = deltaTime * 200;
		if (Math.abs(targetPosition.x - currentPosition.x) < delta) {
			currentPosition.x = targetPosition.x;
		} else if (targetPosition.x > currentPosition.x) {
			currentPosition.x += delta;
		} else if (targetPosition.x < currentPosition.x) {
			currentPosition.x -= delta;
		}
		if (Math.abs(currentPosition.x - (Assets.gl.width() / 2.0)) < 10) {
			active = true;
		} else {
			active = false;
		}
	}

	public void setTargetPosition(Vector2 targetPosition) {
		this.targetPosition = targetPosition;
	}

	public String getGameUid() {
		return gameName;
	}

}
