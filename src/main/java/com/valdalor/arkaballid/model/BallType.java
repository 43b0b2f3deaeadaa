/*
 * Lists the ball kinds with the one-letter codes that Ball parses, plus rules for each kind: which
 * kinds match one another, which can start a selection, freeze or add score, and which get a
 * built-in Sand or Glare bonus. It also gives each kind's art, and on destroy it lowers the live
 * count in the MULTI, SAND or GOLD rare-ball factory.
 */
package com.valdalor.arkaballid.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.model.bonus.BallBonus;
import com.valdalor.arkaballid.model.bonus.effect.Glare;
import com.valdalor.arkaballid.model.bonus.effect.Sand;
import com.valdalor.arkaballid.model.random.RandomRareBallFactoryManager;

public enum BallType {
	RED(true, "R"), BLUE(true, "B"), GREEN(true, "G"), YELLOW(true, "Y"), MULTI(
			false, "M"), SAND(false, "S"), GOLD(false, "L"), BRICK(false, "C");
	
	/**
	 * If true ball will be taken to score sum
	 */
	private final boolean bonus;
	private final String representation;

	@Override
	public String toString() {
		return representation;
	}

	/**
	 * Matches the codes R, B, G, Y, M, S, L and C; anything else throws.
	 */
	static BallType fromString(String source) {
		for (BallType type : BallType.values()) {
			if (type.toString().equals(source)) {
				return type;
			}
		}

		throw new IllegalArgumentException("Unrecognized string !");
	}

	/**
	 * True only for RED, BLUE, GREEN and YELLOW.
	 */
	public boolean scoreCanBeAdded() {
		return bonus;
	}

	BallType(boolean bonus, String representation) {
		this.bonus = bonus;
		this.representation = representation;
	}

	public BallBonus getBuildinBonus(Ball owner, MatrixManipulator manipulator) {
		return this.equals(SAND) ? new Sand(owner, manipulator) : this
				.equals(GOLD) ? new Glare(owner, manipulator) : null;
	}

	/**
	 * Tells whether this color should be taken into account together with
	 * the other color
	 */
	public boolean symilar(BallType o) {
		// The checks run in order. MULTI matches everything, even SAND and BRICK. Otherwise SAND
		// and BRICK match nothing, not even themselves. GOLD and YELLOW match each other, and the
		// rest match only themselves, so SAND with SAND is false and GOLD with YELLOW is true.
		return o.equals(MULTI) || this.equals(MULTI) ? true : o.equals(SAND)
				|| this.equals(SAND) ? false
				: o.equals(BRICK) || this.equals(BRICK) ? false
						: (o.equals(GOLD) || o.equals(YELLOW))
								&& (this.equals(GOLD) || this.equals(YELLOW)) ? true
								: this.equals(o);
	}

	/**
	 * Tells whether a selection can start from a ball of this type
	 */
	public boolean selectable() {
		return !this.equals(MULTI) && !this.equals(BRICK);
	}

	public TextureRegion texture() {
		switch (this) {
		case RED:
			return Assets.redBall;
		case GOLD:
			return Assets.goldBall;
		case GREEN:
			return Assets.greenBall;
		case YELLOW:
			return Assets.yellowBall;
		case BLUE:
			return Assets.blueBall;
		case SAND:
			return Assets.sandBall;
		case MULTI:
			return Assets.multiBall;
		case BRICK:
			return Assets.brickBall;
		default:
			return Assets.blueBall;

		}
	}

	public void destroy() {
		switch (this) {
		case MULTI:
			RandomRareBallFactoryManager.getMultiBallFactory()
					.decreaseActualCount();
			break;
		case SAND:
			RandomRareBallFactoryManager.getSandBallFactory()
					.decreaseActualCount();
			break;
		case GOLD:
			RandomRareBallFactoryManager.getGoldBallFactory()
					.decreaseActualCount();
			break;

		default:
			break;
		}

	}

	/**
	 * Used by Ball.froze, so SAND and GOLD balls never freeze.
	 */
	public boolean canBeFrozen() {
		switch (this) {
		case SAND:
		case GOLD:
			return false;
		default:
			return true;
		}
	}

	public Animation animation() {
		switch (this) {
		case RED:
			return Assets.redBallAnimation;
		case GREEN:
			return Assets.greenBallAnimation;
		case YELLOW:
			return Assets.yellowBallAnimation;
		case BLUE:
			return Assets.blueBallAnimation;
		case MULTI:
			return Assets.multiBallAnimation;
		// SAND, GOLD and BRICK have no case here and get the blue animation.
		default:
			return Assets.blueBallAnimation;
		}
	}
}
