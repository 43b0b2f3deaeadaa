/*
 * Plays a short explosion animation on a ball. Once the effect has run past its lifetime, it asks
 * the matrix manipulator to destroy balls around that ball. The owner's position is read on every
 * draw, so the frame follows the ball if it moves.
 */
package com.valdalor.arkaballid.model.bonus.effect.fx;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixManipulator;

public class Boom extends FXEffect {

	Animation represenation;
	
	private MatrixManipulator manipulator;
	private Ball owner;
	private float stateTime;
	private float liveTime =0.3f;


	public Boom(MatrixManipulator manipulator, Ball owner) {
		this.manipulator= manipulator;
		this.owner=owner;
		represenation = Assets.boomAnimation;
		
	}


	@Override
	public void render(SpriteBatch batch ) {
		 // Looping is off, so once stateTime passes the animation's length the last frame stays on
		 // screen.
		 final TextureRegion texture = represenation.getKeyFrame(stateTime, false);
		 // The frame's corner is placed 95 pixels left of and below the owner's position.
		 batch.draw(texture, owner.getPosition().x - 95, owner.getPosition().y - 95);
	}

	@Override
	public boolean update(float deltaTime ) {
		stateTime += deltaTime;
		// Example: with liveTime 0.3 and steps of 0.2, the first call reaches 0.2 and returns
		// false; the second reaches 0.4 and destroys balls.
		boolean finished=stateTime > liveTime;
		
		if(finished){
			manipulator.destroyBalls(5, owner);
		}
		
		return finished;
	}	
	

}
