package com.valdalor.arkaballid.model.bonus.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.MatrixEvent;
import com.valdalor.arkaballid.model.MatrixManipulator;
import com.valdalor.arkaballid.model.bonus.score.ScoreBonus;
import com.valdalor.arkaballid.settings.Consts;

public class Glare implements ScoreBonus {
	private float stateTime;
	
	private MatrixManipulator manipulator; //referencja na obiekt manipulujący matrix.
	private Ball owner; //posiadacz blysku.
	private Animation glare;
	
	public Glare(final Ball owner, final MatrixManipulator manipulator){
		this.manipulator = manipulator;
		this.owner = owner;
		glare = Assets.glare;		
	}

	@Override
	public void handelEvent(MatrixEvent event) {
	}

	@Override
	public void draw(SpriteBatch batch, Vector2 center) {	
		//reprezentacja animowanego blysku
		TextureRegion glareKeyFrame = glare.getKeyFrame(stateTime, true);
		//wyliczenia aby blysk byl odpowiednich rozmiarów niezaleznie od ballSize
		float srodkoprzesuniecie = Assets.gl.ballSize()*140/Consts.BALL_SIZE_LOW_RES * 0.15714286f; //liczenie wzgledem rozdzielczosci bazowej i oryginalnego rozmiaru kulki
		// The glare is centred horizontally on the ball, and its lower edge sits
		// srodkoprzesuniecie below the ball centre.
		int kulkosrodek = Assets.gl.ballSize()/2;
		// Sized from a 140x80 sprite against a 37-pixel ball. For example, ballSize 74 gives
		// 280x160.
		int szerokoscBlysku = (int) (140 * (Assets.gl.ballSize()/(float) Consts.BALL_SIZE_LOW_RES)); //razy przelicznik na aktualny rozmiar kulki.
		int wysokoscBlysku = (int) (80 * (Assets.gl.ballSize()/(float) Consts.BALL_SIZE_LOW_RES));     
		//rysowanie blysku
		batch.draw(glareKeyFrame, kulkosrodek+(center.x-szerokoscBlysku/2),kulkosrodek+(center.y-srodkoprzesuniecie), szerokoscBlysku, wysokoscBlysku);
	}
	
	@Override
	public int calculateScore(int ballCount, int score) {
		// ballCount is ignored; the score passed in is tripled.
		return score*3;
	}

	@Override
	public boolean update(float deltaTime) {
		stateTime += deltaTime; //dodajemy delte czasu do agregatora czasu animacji.
		// Never reports finished, so a glare ends only when something else removes it.
		return false;
	}

	@Override
	public void destroy() {}
}
