/*
 * Holds a width-by-height grid of balls and turns screen taps into flood-fill selections of
 * similar-coloured neighbours, which it scores through the ScoreManager. Tapping a selected group
 * removes it. clean() then lets balls fall past holes, shifts non-empty columns left and notifies
 * bonuses of bottom-row balls. When a TimeChallengeBallFactory is set, clean() also refills the
 * gaps. Bonus effects reach back in through the MatrixManipulator methods to remove, destroy or
 * freeze balls found by identity; removal and destruction end in the same compaction. The grid is
 * filled either at random from a colour set or from text rows.
 */
package com.valdalor.arkaballid.model;

import com.badlogic.gdx.math.Vector2;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.logic.ScoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.Set;

public class Matrix implements MatrixManipulator {
	private final ScoreManager sm;
	private final int width, height;
	private Vector2 ownPosition;
	/**
	 * Indexed [x][y]: x is the column, y the row with 0 at the bottom (bottom-row events go to y
	 * 0, refill balls start above height); null marks an empty cell.
	 */
	private Ball[][] matrix;
	private float selectingStateTime;


	/**
	 * Only the six-argument constructor sets this; while it is null, clean() leaves holes empty
	 * instead of refilling them.
	 */
	private TimeChallengeBallFactory ballFactory;

	public Matrix(final int width, final int height, Vector2 position,
			final ScoreManager sm) {
		this.width = width;
		this.height = height;
		ownPosition = position;
		matrix = new Ball[width][height];
		this.sm = sm;
	}

	/**
	 * Builds the empty grid, then places balls of the given colours at random cells.
	 */
	public Matrix(final int width, final int height, Vector2 position,
			final Set<BallType> collors, final ScoreManager sm) {
		this(width, height, position, sm);
		fillWithCollors(collors);
	}

	public Matrix(final int width, final int height, Vector2 position,
			final Set<BallType> collors, final ScoreManager sm,TimeChallengeBallFactory factory) {
		this(width, height, position, collors, sm);
		ballFactory = factory;
	}

	/**
	 * Selects the connected group of similar-coloured balls around (x, y) and reports it for
	 * scoring, or cancels when the group is a single ball.
	 */
	public final void selectBallFrom(final int x, final int y) {
		// Runs before the null check, so it happens even when the tapped cell is empty.
		BallEnlightenerAlphaManager.reset();
		if (matrix[x][y] == null)
			return;
		if(!matrix[x][y].canBeFirstInSeletion()) return;
		BallType color = matrix[x][y].getColor();
		selectBallFrom(x, y, color);
		// Counting stops at three because only "fewer than two" matters.
		int howManySelected = 0;
		outher: for (int i = 0; i < width; ++i)
			for (int j = 0; j < height; ++j) {
				if (matrix[i][j] != null && matrix[i][j].isSelected())
					howManySelected++;
				if (howManySelected > 2)
					break outher;
			}
		// A ball with no similar neighbour counts 1, so it is deselected and the score manager
		// cancels; two or more go on to scoring.
		if (howManySelected < 2) {
			matrix[x][y].setSelected(false);
			sm.cancel();
		} else {
			addSelectedToScoreManager();
		}
	}

	/**
	 * Gathers every selected ball in column order and hands the list to the score manager.
	 */
	private void addSelectedToScoreManager() {
		List<Ball> selected = new ArrayList<>();
		for (int i = 0; i < width; ++i)
			for (int j = 0; j < height; ++j) {
				if (matrix[i][j] != null && matrix[i][j].isSelected())
					selected.add(matrix[i][j]);
			}

		sm.calculateScore(selected);

	}

	/**
	 * Recursive flood fill: it marks this cell and visits the four neighbours. Math.max/min keep
	 * indices inside the grid, so at an edge the call just targets the same cell again. Recursion
	 * depth can reach the group size.
	 */
	private void selectBallFrom(final int x, final int y, final BallType color) {
		if (matrix[x][y] == null || matrix[x][y].canBeSelected() == false)
			return;
		if (matrix[x][y].getColor().symilar(color)) {
			matrix[x][y].setSelected(true);

			selectBallFrom(Math.max(0, x - 1), y, color);
			selectBallFrom(Math.min(width - 1, x + 1), y, color);
			selectBallFrom(x, Math.max(0, y - 1), color);
			selectBallFrom(x, Math.min(height - 1, y + 1), color);
		}
	}

	/**
	 * Clears every selection flag, then tells the score manager to cancel.
	 */
	private void cancelSelecting() {
		for (int i = 0; i < width; ++i)
			for (int j = 0; j < height; ++j) {
				if (matrix[i][j] != null && matrix[i][j].isSelected()) {
					matrix[i][j].setSelected(false);
				}
			}
		sm.cancel();
	}

	/**
	 * Colours are dealt round-robin while cells are random, so a 10x10 grid with 3 colours gets
	 * 34, 33 and 33 balls. Each ball starts from a random cell and scans to the next free one.
	 */
	public final void fillWithCollors(final Set<BallType> collors) {
		this.clearMatrix();

		BallType[] collorsTab = new BallType[collors.size()];
		collorsTab = collors.toArray(collorsTab);
		int fieldsToFill = width * height;

		final Random random = new Random();
		int actualColor = 0;
		for (int i = 0; i < fieldsToFill; ++i) {
			int x = random.nextInt(width);
			int y = random.nextInt(height);

			// Stepping right wraps into the next row, and past the top back to row 0, so the scan
			// visits every cell. It stops because fewer than width*height balls are placed yet.
			while (matrix[x][y] != null) {
				++x;
				if (x >= width) {
					x = 0;
					++y;
				}
				if (y >= height) {
					y = 0;
				}
			}

			Ball ball = new Ball(collorsTab[actualColor], null);
			setBallPosition(ball, x, y);
			matrix[x][y] = ball;
			++actualColor;
			actualColor %= collorsTab.length;
		}
	}

	/**
	 * Cell to world coordinates: origin plus ballSize per step, e.g. cell (2,3) with size 40 at
	 * origin (10,0) lands at (90,120). This sets the position at once, while setBallTargetPosition
	 * below only sets a target.
	 */
	private void setBallPosition(Ball ball, int x, int y) {
		ball.setPosition(ownPosition.x + Assets.gl.ballSize() * x,
				ownPosition.y + Assets.gl.ballSize() * y);
	}

	private void setBallTargetPosition(Ball ball, int x, int y) {
		ball.setTargetPosition(ownPosition.x + Assets.gl.ballSize() * x,
				ownPosition.y + Assets.gl.ballSize() * y);
	}

	/**
	 * Removes every selected ball, calls remove() on each, then compacts the grid.
	 */
	private void removeSelected() {
		for (int i = 0; i < width; ++i)
			for (int j = 0; j < height; ++j) {
				if (matrix[i][j] != null && matrix[i][j].isSelected()) {
					matrix[i][j].remove();
					matrix[i][j] = null;
				}
			}

		clean();

	}

	/**
	 * usuwa przerwy itd
	 */
	private void clean() {
		// Balls fall first and columns shift second, so the bottom-row event reaches the balls
		// that end up there; refilling runs last so new balls fill only the gaps left after both
		// moves.
		removeHolesFromColumn();
		removeEmptyColumns();
		sendEventToBottom();
		if(ballFactory!=null)fillHoles();

	}

	/**
	 * Only balls in row 0 that carry a bonus receive BALL_AT_BOTTOM.
	 */
	private void sendEventToBottom() {
		for (int i = 0; i < width; ++i) {
			if(matrix[i][0]!=null && matrix[i][0].getBonus()!=null){
				matrix[i][0].getBonus().handelEvent(MatrixEvent.BALL_AT_BOTTOM);
			}
		}

	}

	/**
	 * Each empty cell gets a factory ball that starts above the grid and is targeted at its cell.
	 * The counter stacks them: holes at rows 3 and 5 of a height-8 column start at rows 8 and 9.
	 */
	private void fillHoles() {
		for(int i=0;i<width;++i){
			int emptyScreenFallingBalls=0;
			for(int j=0;j<height;++j){
				if(matrix[i][j]==null){
					Ball ball = ballFactory.nextBall();
					setBallPosition(ball,i,height+emptyScreenFallingBalls);
					setBallTargetPosition(ball, i, j);
					matrix[i][j]=ball;
					emptyScreenFallingBalls++;
				}
			}
		}

	}

	/**
	 * Drops the references only; remove() is not called on the balls.
	 */
	public void clearMatrix() {
		for (int i = 0; i < width; ++i)
			for (int j = 0; j < height; ++j) {
				matrix[i][j] = null;
			}

	}

	/**
	 * Offset from the origin, rounded, then divided by ballSize: with size 40 and origin x 10, a
	 * tap at x 95 gives 85, and 85/40 is column 2. Taps outside the grid are ignored.
	 */
	public void selectFromScreen(float x, float y) {
		int xi = Math.round(x - ownPosition.x);

		xi /= Assets.gl.ballSize();
		int yi = Math.round(y - ownPosition.y);

		yi /= Assets.gl.ballSize();
		if(xi>=0&&xi<width&&yi>=0&&yi<height)clickOn(xi, yi);
	}

	@Override
	public void instantFrozing(int radius, Ball ball) {
		for(int i=0;i<width;++i){
			for(int j=0;j<height;++j){
				if(matrix[i][j]==ball){
					instantFrozing(radius,i,j);
					break;
				}
			}
		}

	}

	/**
	 * Overwrites whatever was in the cell and snaps the ball's position to it.
	 */
	public  void put(int x,int y,Ball ball) {
		matrix[x][y]=ball;
		setBallPosition(ball, x, y);
	}

	/**
	 * Compares squared distance with squared radius, so radius 2 includes offset (1,1) (2 <= 4)
	 * but excludes (2,1) (5 > 4).
	 */
	private boolean isInCircle(int i,int j,int x,int y,int radius){
		int hipoSqr = ((x-i)*(x-i))+(y-j)*(y-j);
		int sqrRad=radius*radius;
		return hipoSqr<=sqrRad;
	}

	/**
	 * Walks the bounding square, keeps in-grid cells inside the circle and freezes each unfrozen
	 * ball there; hitting a selected ball cancels the whole selection, not just that ball.
	 */
	private void instantFrozing(final int radius, final int x, final int y){
		for(int i=x-radius;i<=x+radius;++i)
			for(int j=y-radius;j<=y+radius;++j){
				if(i>=0&&i<width&&j>=0&&j<height&&isInCircle(i,j,x,y,radius)){
					if(matrix[i][j]!=null&&!matrix[i][j].isFrozen()){
						if(matrix[i][j].isSelected())cancelSelecting();
						matrix[i][j].froze();
					}
				}

			}


	}

	@Override
	public void destroyBalls(final int radius,final Ball ball) {
		for(int i=0;i<width;++i){
			for(int j=0;j<height;++j){
				if(matrix[i][j]==ball){
					destroyBalls(radius,i,j);
					break;
				}
			}
		}
	}

	/**
	 * Every in-disc cell is nulled whether or not it held a ball, and clean() runs once after the
	 * whole disc.
	 */
	private void destroyBalls(final int radius, final int x, final int y){
		for(int i=x-radius;i<=x+radius;++i)
			for(int j=y-radius;j<=y+radius;++j){
				if(i>=0&&i<width&&j>=0&&j<height&&isInCircle(i,j,x,y,radius)){
					if(matrix[i][j]!=null){
						matrix[i][j].remove();
						if(matrix[i][j].isSelected())cancelSelecting();
					}
					matrix[i][j]=null;
				}
			}
		clean();

	}

	/**
	 * A tap has three outcomes. Tapping a selected ball scores and removes its group. Tapping
	 * while another selection exists only cancels it. With nothing selected, a new group is
	 * selected from the tapped ball.
	 */
	private void clickOn(final int x, final int y) {
		if (matrix[x][y] == null)
			return;
		if (matrix[x][y].isSelected()) {
			// The tapped ball's position is read before removeSelected nulls its cell.
			sm.addScore(matrix[x][y].getPosition());
			removeSelected();
			Assets.playSound(Assets.tryk);
		} else {
			if (foundSelection()) {
				cancelSelecting();
				Assets.playSound(Assets.tryk);
			} else {
				Assets.playSound(Assets.benc);
				cancelSelecting();
				selectBallFrom(x, y);
			}
		}
	}

	private boolean foundSelection() {
		for (int mx = 0; mx < width; ++mx)
			for (int my = 0; my < height; ++my) {
				if (matrix[mx][my] != null && matrix[mx][my].isSelected())
					return true;
			}
		return false;
	}

	public final Ball get(int x, int y) {
		return matrix[x][y];
	}

	/**
	 * A move exists when some unfrozen ball has an unfrozen, similar-coloured neighbour in one of
	 * the four directions. A false result also asks the score manager for the end-of-game bonus
	 * from the remaining ball count, so each call that returns false triggers that too.
	 */
	public boolean isMoveAvaiable() {
		for (int mx = 0; mx < width; ++mx)
			for (int my = 0; my < height; ++my) {
				Ball ball = matrix[mx][my];
				if (ball != null) {
					Ball leftBall = (mx > 0) ? matrix[mx - 1][my] : null;
					Ball rightBall = (mx < width - 1) ? matrix[mx + 1][my]
							: null;
					Ball lowerBall = (my > 0) ? matrix[mx][my - 1] : null;
					Ball upperBall = (my < height - 1) ? matrix[mx][my + 1]
							: null;
					if (testBall(ball, leftBall))
						return true;
					if (testBall(ball, rightBall))
						return true;
					if (testBall(ball, lowerBall))
						return true;
					if (testBall(ball, upperBall))
						return true;
				}
			}
		sm.calculateEndOfGameBonus(count());
		return false;
	}

	private int count() {
		int i = 0;
		for (int mx = 0; mx < width; ++mx)
			for (int my = 0; my < height; ++my) {
				if(matrix[mx][my]!=null)i++;
			}
		return i;
	}

	/**
	 * A null or frozen ball on either side never forms a pair.
	 */
	private boolean testBall(Ball current, Ball tested) {
		if (current.isFrozen())
			return false;
		return (tested != null && !tested.isFrozen()) ? ((current.getColor().symilar(
				tested.getColor()))) : false;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Lets balls fall column by column. Each pass finds the lowest hole above the current floor
	 * and moves the nearest non-brick ball above it down, targeted at the new cell. Meeting a
	 * brick raises the floor to it and restarts, so bricks never move: [A, null, B] becomes [A, B,
	 * null], while [null, BRICK, C] stays as it is.
	 */
	private void removeHolesFromColumn() {
		int firsHole;
		int firstBall;

		for(int mx=0;mx<width;++mx){
			int brick=0;
			columnLoop:
			while(true){
				firsHole=height;
				for(int my=brick;my<height;++my){
					if(matrix[mx][my]==null){
						firsHole=my;
						break;
					}
				}
				if(firsHole==height){break;} //no holes
				firstBall=height;
				for(int i= firsHole + 1;i<height;++i){
					if(matrix[mx][i]==null)continue;
					else{
						// a brick stays in place; search again above it
						if(matrix[mx][i].getColor()==BallType.BRICK){brick=i;
																				continue columnLoop;}
						else{firstBall=i;
							break;}
					}
				}
				// No ball above the hole, so the column is settled.
				if(firstBall==height)break;
				matrix[mx][firsHole]=matrix[mx][firstBall];
				matrix[mx][firstBall]=null;
				setBallTargetPosition(matrix[mx][firsHole],mx,firsHole);
			}
		}
	}

	/**
	 * Closes column gaps. The first empty column from currentOffset receives the next non-empty
	 * column to its right, and this repeats. A column holding a brick anywhere is never moved:
	 * meeting one restarts the search just past it.
	 */
	private void removeEmptyColumns() {
		int emptyColumnIndex;
		outerLabel:
		for (int currentOffset = 0; true; currentOffset++) {
			emptyColumnIndex = -1;
			int firsNotEmptyColumn = -1;
			int mx;
			for (mx = currentOffset; mx < width; ++mx) {
				boolean empty = true;
				for (int my = 0; my < height; ++my) {
					if (matrix[mx][my] != null) {
						empty = false;
						break;
					}
				}
				if (empty) {
					emptyColumnIndex = mx;
					break;
				}
			}
			if (emptyColumnIndex < 0)
				return;
			for (mx = emptyColumnIndex + 1; mx < width; ++mx) {
				boolean empty = true;
				for (int my = 0; my < height; ++my) {
					if (matrix[mx][my] != null
							&& matrix[mx][my].getColor() == BallType.BRICK) {
						// The loop's currentOffset++ makes the next search start just past the
						// brick column.
						currentOffset = mx;
						continue outerLabel;
					}

					if (matrix[mx][my] != null) {
						empty = false;
					}
				}
				if (!empty) {
					firsNotEmptyColumn = mx;
					break;
				}
			}
			// Only empty columns lie to the right, so nothing is left to shift.
			if (firsNotEmptyColumn < 0) {
				break;
			}
			// Columns jump into place through setBallPosition rather than a target position.
			for (int my = 0; my < height; ++my) {
				matrix[emptyColumnIndex][my] = matrix[firsNotEmptyColumn][my];
				if(matrix[emptyColumnIndex][my]!=null)setBallPosition(matrix[emptyColumnIndex][my], emptyColumnIndex,
						my);
				matrix[firsNotEmptyColumn][my] = null;
			}
		}

	}

	/**
	 * ladowanie matrixa z listy wierszy
	 */
	public void loadMatrix(List<String> data, CustomBonusLoader loader) {
		// Each row splits on ';' into one ball code per column, left to right, so rows
		// ["a;b","c;d"] put c,d in row 0 and a,b in row 1.
		int x = 0;
		int y = 0;
		ListIterator<String> it = data.listIterator(data.size()); //ostatni wiersz jest najpierwszy!
		while (it.hasPrevious()){
			String[] line = it.previous().split(";");
			for(String code : line){
				Ball ball = new Ball(code, loader);
				setBallPosition(ball,x,y);
				matrix[x][y]=ball;
				x++;
			}
			x=0;
			y++;
		}

	}

	@Override
	public void removeBall(Ball source) {
		for(int i=0;i<width;++i){
			for(int j=0;j<height;++j){
				if(matrix[i][j]==source){
					matrix[i][j].remove();
					matrix[i][j]=null;
					break;
				}
			}
		}

		clean();

	}

	@Override
	public void increaseTimeToMax() {
		sm.increaseTimeToMax();
		
	}
	

}
