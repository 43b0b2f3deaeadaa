/*
 * Models one ball: its type, optional bonus, selection flag, freeze state and a slide from
 * position toward targetPosition. update runs once per frame: it ticks the bonus, moves the ball
 * on every second frame with growing speed, and ends a defrost after its delay. setPosition must
 * run before update or setTargetPosition(float, float), because targetPosition starts as null.
 */
package com.valdalor.arkaballid.model;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.bonus.BallBonus;
import com.valdalor.arkaballid.model.bonus.effect.BombBall;
import com.valdalor.arkaballid.model.bonus.score.ScoreBonus;

public class Ball {

	private static final int ACCELERATION = Assets.gl.acceleration();

	private BallBonus bonus;

	public void setBonus(BallBonus bonus) {
		this.bonus = bonus;
	}

	/**
	 * Color also contains special types
	 */
	private final BallType color;

	private boolean selected;

	private Vector2 position;

	private Vector2 targetPosition;

	private BallState state = BallState.CLEAN;

	private int frame = 0;

	private float speed = 0;
	
	private float stateTime;

	private float localAnimationTime;

	public Ball(BallType color) {
		this.color = color;
		position = new Vector2();
	}

	public Ball(BallType color, BallBonus bonus) {
		this.color = color;
		this.bonus = bonus;
		position = new Vector2();
	}

	/**
	 * Parses "type[-state][,bonus]" from the one-letter codes, so "R-f" is a frozen RED. An
	 * unknown code throws IllegalArgumentException, and any bonus text is handed with this ball to
	 * customBallLoader.
	 */
	public Ball(String source, CustomBonusLoader customBallLoader) {
		String[] items = source.split(",");
			if (items.length < 1) {
				throw new IllegalArgumentException("");

			}
			String[] typeAndState = items[0].split("-");
			this.color = BallType.fromString(typeAndState[0]);
			if (typeAndState.length > 1) {
				this.state = BallState.fromString(typeAndState[1]);
			}
			
			if(items.length >1) {
				customBallLoader.recognizeString(items[1], this);
			}else {
				this.bonus = null;
			}
			position = new Vector2();
	}

	public BallType getColor() {
		return color;
	}

	public boolean isSelected() {
		return selected;
	}

	public ScoreBonus getScoreBonus() {
		return bonus instanceof ScoreBonus ? (ScoreBonus) bonus : null;
	}

	public BallBonus getBonus() {
		return bonus;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean canBeSelected() {
		return !selected && state != BallState.FROZEN;
	}

	/**
	 * Checks only the type and the selection flag, not freezing.
	 */
	public boolean canBeFirstInSeletion() {
		return color.selectable() && !selected;
	}

	/**
	 * Releases the bonus and the type, then returns the bonus, which may be null.
	 */
	public BallBonus remove() {
		if (bonus != null) {
			bonus.destroy();
		}
		color.destroy();
		return bonus;
	}

	public Vector2 getPosition() {
		return position;
	}

	/**
	 * Keeps the given vector itself and sets the target to a copy, so the ball is at rest; set a
	 * new target afterwards to start a slide.
	 */
	public void setPosition(Vector2 position) {
		this.position = position;
		this.targetPosition = new Vector2(position);

	}

	public void setPosition(float x, float y) {
		this.position.x = x;
		this.position.y = y;
		this.targetPosition = new Vector2(position);
	}

	public void update(float time) {
		if (bonus != null) {
			if (bonus.update(time)) {
				bonus = null;
			}
		}

		if (targetPosition.x != position.x || targetPosition.y != position.y) {
			// Moves only when frame is 0, and frame alternates while moving, so a step happens
			// every second update. Speed starts at 0 and grows by ACCELERATION (a) after each
			// step, giving moves of 0, a, 2a and so on.
			if (frame == 0) {

				// A fall toward smaller y takes priority over a move toward larger x. Overshooting
				// snaps the ball onto the target, and the end of a fall starts defrosting a frozen
				// ball.
				if (targetPosition.y < position.y) {
					this.position.y -= speed;
					if (targetPosition.y >= position.y) {
						this.position.y = targetPosition.y;
						speed = 0;
						defrost();
					}

				} else if (targetPosition.x > position.x) {
					this.position.x += speed;
					if (targetPosition.x < position.x) {
						this.position.x = targetPosition.x;
						speed = 0;
					}
				}

				speed += ACCELERATION;
			}

			frame++;
			frame %= 2;
		} else {
			speed = 0;
			frame = 0;
		}
		
		
		
		// defrost sets the delay to 0.06 * 6 = 0.36; once stateTime passes it, the ball becomes
		// CLEAN.
		if(state == BallState.DEFROZING) {
			stateTime += time;
			if(stateTime > localAnimationTime) {
				state = BallState.CLEAN;
			}
		}

	}

	public enum BallState {
		FROZEN("f"), CLEAN("c"),  DEFROZING("d");

		String representation;

		BallState(String representation) {
			this.representation = representation;
		}

		@Override
		public String toString() {
			return representation;
		}

		static BallState fromString(String source) {
			for (BallState type : BallState.values()) {
				if (type.toString().equals(source)) {
					return type;
				}
			}

			throw new IllegalArgumentException("Unrecognized string !");
		}
	}

	public Vector2 getTargetPosition() {
		return targetPosition;
	}

	public void setTargetPosition(Vector2 targetPosition) {
		this.targetPosition = targetPosition;
	}

	public void setTargetPosition(float x, float y) {
		this.targetPosition.x = x;
		this.targetPosition.y = y;
	}

	public boolean isFrozen() {
		return state == BallState.FROZEN;
	}

	public BallState getState() {
		return state;
	}

	public void defrost() {
		if (state == BallState.FROZEN) {
			state = BallState.DEFROZING;
			stateTime=0;
			localAnimationTime = 0.06f*6;
		}
	}

	public float getStateTime() {
		return stateTime;
	}

	public void froze() {
		// SAND and GOLD balls and balls with a BombBall bonus are never frozen; freezing also
		// deselects the ball.
		if ((bonus == null ||    !(bonus instanceof BombBall)) && getColor().canBeFrozen()) {
			state = BallState.FROZEN;
			selected=false;

		}
		
	}


}
