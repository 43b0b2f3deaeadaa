/*
 * Draws a ball in two passes onto a SpriteBatch. renderBall draws the color texture plus a
 * selection marker, and renderState overlays ice or a defrost animation. Every overlay switches to
 * additive blending (source alpha, one) and then restores the usual source-alpha /
 * one-minus-source-alpha blend, so the batch is back in normal mode for the next draw. Highlight
 * alpha and animation time come from static BallEnlightenerAlphaManager getters, so all selected
 * balls share one pulse.
 */
package com.valdalor.arkaballid.gdx.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallEnlightenerAlphaManager;
import com.valdalor.arkaballid.model.BallType;

public class BallRenderer {

	/**
	 * Podstawowe renderowanie kulki razem z podstawowymi dodatkowymi
	 * oznaczeniami (podswietlenie kolorem/animacja itd.)
	 * 
	 * @param batch
	 * @param ball
	 */
	public void renderBall(SpriteBatch batch, Ball ball) {
		batch.draw(ball.getColor().texture(), ball.getPosition().x, ball.getPosition().y);

		// Ordinary colors get a glow sprite whose alpha pulses. MULTI balls instead get the
		// current frame of a looping animation.
		if (ball.isSelected() && ball.getColor() != BallType.MULTI) {
			Sprite sp = new Sprite(Assets.ballEnlighter);
			Color color2 = sp.getColor();
			// Keeps the sprite's RGB tint and replaces only its alpha with the current pulse
			// value.
			sp.setColor(color2.r, color2.g, color2.b, BallEnlightenerAlphaManager.getEnlightenerAlpha());
			batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			sp.setPosition(ball.getPosition().x, ball.getPosition().y);
			sp.draw(batch);
			// Restores standard blending. Leaving GL_ONE active would make everything drawn
			// afterwards additive.
			batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		} else if (ball.isSelected() && ball.getColor() == BallType.MULTI) {
			TextureRegion tr = Assets.multiBallAnimation.getKeyFrame(BallEnlightenerAlphaManager.getStateTime(), true);
			batch.draw(tr, ball.getPosition().x, ball.getPosition().y);
		}
	}

	/**
	 * Renderowanie specyficznych stanow kulki (zamrozona / rozmrazajaca sie)
	 * 
	 * @param batch
	 * @param ball
	 */
	public void renderState(SpriteBatch batch, Ball ball) {
		switch (ball.getState()) {
			case FROZEN:
				batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				// The ice is stretched to the layout's ball size, not drawn at the texture's own
				// size.
				batch.draw(Assets.iceCube, ball.getPosition().x, ball.getPosition().y, Assets.gl.ballSize(), Assets.gl.ballSize());
				batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				break;
			case DEFROZING:
				batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				// With looping off, once the ball's state time passes the animation length the
				// last frame keeps being shown.
				TextureRegion texture = Assets.defrostAnimation.getKeyFrame(ball.getStateTime(), false);
				batch.draw(texture, ball.getPosition().x, ball.getPosition().y, Assets.gl.ballSize(), Assets.gl.ballSize());
				batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				break;
			default:
				break;
		}
	}
}
