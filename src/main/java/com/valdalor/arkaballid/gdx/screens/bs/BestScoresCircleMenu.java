/*
 * Lays out game ids in a horizontal strip one slot width apart and slides it so the target entry
 * reaches the screen centre. Whichever element becomes active there is reported to BestScores as
 * the current game. next and previous wrap around both ends of the list. update must run every
 * frame for the entries to move and for the selection to be reported.
 */
package com.valdalor.arkaballid.gdx.screens.bs;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BestScoresCircleMenu {

	/**
	 * Slot width is the screen width minus two ball sizes, split into three.
	 */
	private int width = (Assets.gl.width() - (Assets.gl.ballSize() * 2)) / 3;
	private int height=40;
	private int lastPosition;
	private List<CircleMenuElem> elems;
	private int targetPosition;
	private BestScores bestScores;

	private int oneLess(int i) {
		// Wraps below zero to the last index; with 4 entries, oneLess(0) is 3 and oneMore(3) is 0.
		return i - 1 >= 0 ? i - 1 : elems.size()-1;
	}

	private int oneMore(int i) {
		return (i + 1) % elems.size();
	}

	public BestScoresCircleMenu(BestScores bestScores, String gameUid) {
		this.bestScores = bestScores;
		List<String> gameUidsString = bestScores.getGameUids();
		Collections.reverse(gameUidsString);
		// An id missing from the list gives -1, which shifts every entry one slot further right of
		// where index 0 would be centred.
		targetPosition = gameUidsString.indexOf(gameUid);
		elems = new ArrayList<CircleMenuElem>();
		for (String g : gameUidsString) {
			Vector2 pos = getPosition(gameUidsString, g);
			elems.add(new CircleMenuElem(g, pos, width,height));
		}
	}

	private Vector2 getPosition(List<String> gameUidsString, String g) {
		// The entry at index i sits (target - i) slot widths from the centre; with target 2 and
		// width 80, index 0 is at centre + 160 and index 2 is at the centre.
		return new Vector2(Assets.gl.width()/2.0f + (targetPosition - gameUidsString.indexOf(g))*width,Assets.gl.height() - 30);
	}

	public void next() {
		targetPosition = oneMore(targetPosition);
		updateWindow();
	}

	public void previous() {
		targetPosition = oneLess(targetPosition);
		updateWindow();
	}

	public void draw(SpriteBatch batch) {
		for (CircleMenuElem elem : elems) {
			elem.draw(batch);
		}
	}

	public void updateWindow() {
		for (CircleMenuElem elem : elems) {
			// Only x is animated by the elements, so each entry keeps the y it was given at
			// construction.
			Vector2 pos = new Vector2(Assets.gl.width()/2.0f + (targetPosition - elems.indexOf(elem))*width,Assets.gl.height() - 100);
			elem.setTargetPosition(pos);
		}
	}
	
	public void update(float deltaTime){
		for (CircleMenuElem elem : elems) {
			elem.update(deltaTime);
		}
		for (CircleMenuElem elem : elems) {
			if (elem.active){
				// The id is reported only when the active index changes; lastPosition starts at 0,
				// so an active entry at index 0 produces no call until another index has been
				// active.
				if (lastPosition != elems.indexOf(elem)){
					bestScores.setCurrentGameUid(elem.getGameUid());
					lastPosition = elems.indexOf(elem);
				}
			}
		}
	}

}
