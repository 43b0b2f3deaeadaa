/*
 * Plays a short nova animation on a ball. Once the effect has run past its lifetime, it asks the
 * matrix manipulator to freeze balls around that ball. The owner's position is read on every draw,
 * so the frame tracks the ball.
 */
package com.valdalor.arkaballid.model.bonus.effect.fx;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixManipulator;

public class Nova extends FXEffect {
	private MatrixManipulator manipulator;
	private Ball owner;
	private float stateTime;
	private float liveTime =0.3f;


	Animation represenation;
	public Nova(MatrixManipulator manipulator, Ball owner) {
		this.manipulator= manipulator;
		this.owner=owner;
		represenation = Assets.novaAnimation;
	}


	@Override
	public void render(SpriteBatch batch ) {
		 final TextureRegion texture = represenation.getKeyFrame(stateTime, false);
		 // The frame's corner is placed 55 pixels left of and below the owner's position.
		 batch.draw(texture, owner.getPosition().x - 55, owner.getPosition().y - 55);
	}

	@Override
	public boolean update(float deltaTime ) {
		stateTime += deltaTime;
		// Example: with liveTime 0.3 and steps of 0.2, the first call reaches 0.2 and returns
		// false; the second reaches 0.4 and freezes balls.
		boolean finished=stateTime > liveTime;
		
		if(finished){
			manipulator.instantFrozing(2, owner);
		}
		
		return finished;
	}	
	

}
