package com.valdalor.arkaballid.model.bonus.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.popups.PopupsContainer;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixEvent;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.AbstractBonusRandomFactory;
import com.valdalor.arkaballid.model.bonus.BallBonus;
import com.valdalor.arkaballid.model.bonus.effect.fx.Boom;
import com.valdalor.arkaballid.model.bonus.effect.fx.FXEffect;
import com.valdalor.arkaballid.settings.Consts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BombBall implements BallBonus {
	private float stateTime; // agregator czasu animacji, czyli do wywoływania atrybutu getKeyFrame()
	private float animationTime = 12.900001f; //czas boomu, w trakcie którego obiekt istnieje.
	
	private Animation lont = Assets.lont; //klatka na lont
	private TextureRegion lastLont; //ostatnia klatka lonta
	private TextureRegion bomba = Assets.bomba;
	private Animation ogien = Assets.ogien;
	
	private PopupsContainer container; //referencja na kontener popupów w celu wygenerowania boomu na ekranie.	
	private MatrixManipulator manipulator; //referencja na obiekt manipulujący matrix w celu wygenerowania boomu w macierzy.
	private Ball owner; //posiadacz bomby.
	
	private AbstractBonusRandomFactory<BallBonus> bonusFactory;
	
	int x,y;
	Iterator<Vector2> vectors;
	
	public BombBall(final Ball owner, final MatrixManipulator manipulator,final PopupsContainer container){
		this.container = container;
		this.manipulator = manipulator;
		this.owner = owner;

		// One offset is added to the flame position at each fuse frame change, moving it along the
		// fuse. After these 17 steps the flame stays put.
		List<Vector2> vector = new ArrayList<Vector2>();
		vector.add(new Vector2(-2,-1));vector.add(new Vector2(-2,-1));vector.add(new Vector2(-2,0));
		vector.add(new Vector2(-2,0));vector.add(new Vector2(-2,1));vector.add(new Vector2(-2,0));
		vector.add(new Vector2(-2,1));vector.add(new Vector2(-2,1));vector.add(new Vector2(-2,0));
		vector.add(new Vector2(-2,0));vector.add(new Vector2(-2,0));vector.add(new Vector2(-2,0));
		vector.add(new Vector2(-1,-2));vector.add(new Vector2(-1,-2));vector.add(new Vector2(-1,-2));vector.add(new Vector2(0,-2));
		vector.add(new Vector2(1,0));
		vectors = vector.iterator();
	}
	
	public BombBall(final Ball owner, final MatrixManipulator manipulator,final PopupsContainer container,
			final AbstractBonusRandomFactory<BallBonus> bonusFactory){
		this(owner,manipulator,container);
		this.bonusFactory = bonusFactory;
	}
	
	@Override
	public void handelEvent(MatrixEvent event) {
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 center) {	
		TextureRegion lontRegion = lont.getKeyFrame(stateTime, false);
		TextureRegion ognieKeyFrame = ogien.getKeyFrame(stateTime, true);
		// Scale from a 37-pixel reference ball. For example, ballSize 74 gives 2, doubling every
		// offset and size below.
		float scaleFactor = Assets.gl.ballSize()/(float) Consts.BALL_SIZE_LOW_RES;
		//kulka
		batch.draw(bomba,center.x,center.y,Assets.gl.ballSize(),Assets.gl.ballSize());
		
		//reprezentacja lonta
		batch.draw(lontRegion, center.x,center.y+22*scaleFactor,45*scaleFactor, 22*scaleFactor);
		// x and y are accumulated in reference-ball pixels, so they are scaled like the fixed
		// offsets.
		batch.draw(ognieKeyFrame, center.x+15*scaleFactor+x*scaleFactor,center.y+16*scaleFactor+y*scaleFactor,45*scaleFactor,45*scaleFactor );
		// Compared by reference, so the flame steps only when getKeyFrame hands back a different
		// region. The first call always steps, because lastLont starts null.
		if(lastLont != lontRegion){ //przy zmianie klatki lonta przesuwamy ogień o kolejny wektor
			if(vectors.hasNext()){
				Vector2 next = vectors.next();
				x += next.x;
				y += next.y;
			}
		}
		lastLont = lontRegion;
	}

	@Override
	public boolean update(float deltaTime) {
		boolean finished = false;
		stateTime += deltaTime; //dodajemy delte czasu do agregatora czasu animacji.
		if(stateTime>animationTime){ // w przypadku kiedy upłynął czas życia boomu.
			finished = true; // to flaga daje informację do modelu o destrukcji bonusa.
		}
		// The Boom popup is queued before destroy. destroy frees the factory's single bomb slot,
		// so another bomb can be rolled. update keeps returning true after the time has passed,
		// and each such call adds another Boom, so the caller must stop updating it.
		if(finished){
			//jeżeli skończyło się odliczanie do wybuchu.
			FXEffect newPopup = new Boom(manipulator,owner); // nowy popup z wybuchem.
			container.addPopup(newPopup); // która to metoda dodaje popup do kontenera.
			destroy(); //destrukcja bonusa
		}
		return finished;
	}

	@Override
	public void destroy() {
		// A bomb built with the three-argument constructor has no factory slot to release.
		if(bonusFactory!=null){
			bonusFactory.decreaseActualCount();
		}
	}

}
