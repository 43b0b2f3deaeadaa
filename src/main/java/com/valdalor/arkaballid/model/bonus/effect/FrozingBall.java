package com.valdalor.arkaballid.model.bonus.effect;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixEvent;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.BallBonus;
import com.valdalor.arkaballid.model.bonus.effect.fx.FXEffect;
import com.valdalor.arkaballid.model.bonus.effect.fx.Nova;

public class FrozingBall implements BallBonus {
	private float stateTime;
	private float animationTime = 4.2000003f;
	
	private Animation represenation = Assets.frozingEffect;
	
	private PopupsContainer container; //referencja na kontener popupów w celu wygenerowania efektu na ekranie.	
	private MatrixManipulator manipulator; //referencja na obiekt manipulujący matrix w celu wygenerowania efektu w macierzy.
	private Ball owner; //posiadacz bonusa.
	
	public FrozingBall(final Ball owner, final MatrixManipulator manipulator,final PopupsContainer container){
		this.container = container;
		this.manipulator = manipulator;
		this.owner = owner;
	}

	@Override
	public void handelEvent(MatrixEvent event) {
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 center) {
		//reprezentacja animacji
		TextureRegion keyFrame = represenation.getKeyFrame(stateTime, false);
		// Additive blending lets the effect brighten what lies under it. The normal alpha blend is
		// restored right after, so later draws in the batch are not lit up too.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.draw(keyFrame, center.x,center.y, Assets.gl.ballSize(), Assets.gl.ballSize());
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

	}

	@Override
	public boolean update(float deltaTime) {
		boolean finished = false;
		stateTime += deltaTime; //dodajemy delte czasu do agregatora czasu animacji.
		if(stateTime>animationTime){ // w przypadku kiedy upłynął czas życia nova.
			finished = true; // to flaga daje informację do modelu o destrukcji bonusa.
		}
		// Every update after the time has passed returns true and adds another Nova, so the caller
		// must stop updating once true is returned. destroy does nothing, since this bonus holds
		// no factory slot.
		if(finished ){
			FXEffect newPopup = new Nova(manipulator,owner);
			container.addPopup(newPopup);
		}
		return finished;
	}

	@Override
	public void destroy() {}

}
