/*
 * Produces fresh balls for refilling the grid. A rare type is tried first through a list of random
 * factories at the current level; otherwise a basic type is picked uniformly. A factory that
 * succeeds moves to the end of its list, so the others get asked first next time. The new ball
 * then gets its type's built-in bonus, built with the manipulator set separately through
 * setManipulator.
 */
package com.valdalor.arkaballid.model;

import com.valdalor.arkaballid.logic.LevelManager;
import com.valdalor.arkaballid.model.bonus.AbstractBonusRandomFactory;
import com.valdalor.arkaballid.model.bonus.AbstractRandomFactory;
import com.valdalor.arkaballid.model.bonus.BallBonus;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TimeChallengeBallFactory {
    private final Random random = new Random();
    final LevelManager lManager;
    /**
     * Tried in list order; a factory that produced a bonus is moved to the tail.
     */
    LinkedList <AbstractBonusRandomFactory <BallBonus>> bonusFactories;
    LinkedList<AbstractRandomFactory<BallType>> rareBalls;
    BallType[] basicBalls;
    MatrixManipulator manipulator;

    /**
     * Starts with no bonus factories; they come from the other constructor or addBonusFactory.
     * Basic types are copied into an array for random index picks.
     */
    public TimeChallengeBallFactory(LevelManager lvlManager,Set<BallType> basicBallsTypes, List<AbstractRandomFactory<BallType>> rareBallsFactories) {
        lManager = lvlManager;
        bonusFactories = new LinkedList<>();
        rareBalls = new LinkedList<>();
        rareBalls.addAll(rareBallsFactories);
        basicBalls = new BallType[basicBallsTypes.size()];
        basicBalls=basicBallsTypes.toArray(basicBalls);
    }

    public TimeChallengeBallFactory(LevelManager lvlManager, Set<AbstractBonusRandomFactory<BallBonus>> factories,
                                    Set<BallType> basicBallsTypes, List<AbstractRandomFactory<BallType>> rareBallsFactories){
        this(lvlManager,basicBallsTypes,rareBallsFactories);
        bonusFactories.addAll(factories);
        rareBalls = new LinkedList<>();
        rareBalls.addAll(rareBallsFactories);
        basicBalls = new BallType[basicBallsTypes.size()];
        basicBalls=basicBallsTypes.toArray(basicBalls);
    }
    public MatrixManipulator getManipulator() {
        return manipulator;
    }

    public void setManipulator(MatrixManipulator manipulator) {
        this.manipulator = manipulator;
    }

    public void addBonusFactory(AbstractBonusRandomFactory<BallBonus> factory){
        bonusFactories.add(factory);
    }

    /**
     * Asks each factory in turn with the current level and the ball; the first non-null result
     * wins. With [A, B, C] and B succeeding, the list becomes [A, C, B]. Returns null when none
     * produces a bonus.
     */
    private BallBonus tryToCreateBonus(Ball ball){
        for(int i=0; i<bonusFactories.size(); i++){
            AbstractBonusRandomFactory<BallBonus> af = bonusFactories.get(i);
            BallBonus result;
            if((result = af.tryToCreateObject(lManager.getCurrentLevel(),ball))!=null){
                bonusFactories.offer(bonusFactories.remove(i)); //kolejkuje (ostatnioo uzyta jest na koncu)
                return result;
            }
        }
        return null;
    }

    /**
     * Same rotation for ball types; null when no rare factory fires at the current level.
     */
    private BallType tryToCreateRareBall(){
        AbstractRandomFactory<BallType> af;
        BallType result;
        for(int i=0; i<rareBalls.size(); i++){
            af = rareBalls.get(i);
            if((result = af.tryToCreateObject(lManager.getCurrentLevel()))!=null){
                rareBalls.offer(rareBalls.remove(i)); //kolejkuje (ostatnioo uzyta jest na koncu)
                return result;
            }
        }
        return null;
    }

    /**
     * A rare type takes priority; otherwise each basic type has equal odds, e.g. 1 in 4 with four
     * types. nextInt needs at least one basic type.
     */
    public Ball nextBall(){
        BallType ballType;
        if((ballType = tryToCreateRareBall())==null){
            ballType = basicBalls[random.nextInt(basicBalls.length)];
        }
        Ball ball = new Ball(ballType);
        BallBonus bonus = ballType.getBuildinBonus(ball,manipulator);
        if (bonus==null) {
            tryToCreateBonus(ball);
        } else {
            ball.setBonus(bonus);
        }
        return ball;
    }
}
