package com.valdalor.arkaballid.model.bonus.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixEvent;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.BallBonus;

public class Sand implements BallBonus {
	private float stateTime; // agregator czasu animacji, czyli do wywoływania atrybutu getKeyFrame()
	private float animationTime = 30.2f; //czas piasku, po ktorym obiekt zniknie.
		
	private MatrixManipulator manipulator; //referencja na obiekt manipulujący matrix w celu usunięcia kulki z macierzy.
	private Ball owner; //posiadacz piasku.
	private TextureRegion sand;
	
	public Sand(final Ball owner, final MatrixManipulator manipulator){
		this.manipulator = manipulator;
		this.owner = owner;
		sand = Assets.sand;		
	}

	@Override
	public void handelEvent(MatrixEvent event) {
		// A sand ball reaching the bottom refills time to maximum and is taken off the board.
		if (event == MatrixEvent.BALL_AT_BOTTOM){
			manipulator.increaseTimeToMax();
			manipulator.removeBall(owner);
		}
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 center) {	
		//reprezentacja przesypującego się piasku
		
		float percent = 1f - stateTime/animationTime; //percent będzie w przedziale od 0.0 do 1.0
		float resultOrginal = percent*45f; //tutaj transponujemy percent na przedział, jaki wynosi orginalna wysokosc obrazka (45)
		// The height is rounded to whole source rows, so the region height and the drawn height
		// match. For example, 15.1 of 30.2 seconds gives 22.5, which rounds to 23 rows, drawn as
		// 23/45 of ballSize.
		int resultOrginalPickedRound = Math.round(resultOrginal);
		float percentAfterRound = resultOrginalPickedRound/45f;
		float result = percentAfterRound*Assets.gl.ballSize();
		
		// This changes the region held in Assets.sand itself, not a copy.
		sand.setRegionHeight(resultOrginalPickedRound); 
		//rysowanie
		batch.draw(sand, center.x,center.y+result,0,0,Assets.gl.ballSize(),-result,1,1,0);
		
	}

	@Override
	public boolean update(float deltaTime) {
		boolean finished = false;
		stateTime += deltaTime; //dodajemy delte czasu do agregatora czasu animacji.
		if(stateTime>animationTime){ // w przypadku kiedy upłynął czas życia piasku.
			finished = true; // to flaga daje informację do modelu o destrukcji bonusa.
		}
		// On timeout the ball is removed without the time refill that BALL_AT_BOTTOM gives.
		if(finished ){
			manipulator.removeBall(owner);
		}
			
		return finished;
	}

	@Override
	public void destroy() {
	}

}
