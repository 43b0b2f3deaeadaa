/*
 * Loads the game's sounds, fonts, textures and animations and keeps them in static fields, mostly
 * as regions cut from a few atlas images. load() must run before any field is read. It opens items
 * and items3 first because most of the helpers it calls afterwards cut regions from them. load()
 * does not set the ball sprites, sound icons or stars: loadSmallBalls or loadBigBalls, and
 * loadBigStars or loadSmallStars, assign those. Each of these methods reassigns the same fields,
 * so the most recent call decides what is drawn.
 */
package com.valdalor.arkaballid.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdalor.arkaballid.gdx.assets.layouts.GameLayout;
import com.valdalor.arkaballid.settings.Consts;
import com.valdalor.arkaballid.settings.Settings;

import java.util.HashMap;
import java.util.Map;

public class Assets {

	/**
	 * Looping ball animations from loadBasicBallsAnimations, each playing ten frames forward and
	 * then back.
	 */
	public static Animation blueBallAnimation;
	public static Animation yellowBallAnimation;
	public static Animation greenBallAnimation;
	public static Animation redBallAnimation;
	public static TextureRegion iceCube;

	public static Pixmap iceCubeMap;
	public static Animation defrostAnimation;
	public static Animation frozingEffect;
	public static TextureRegion backButton;
	public static Sound benc;
	public static Sound tryk;
	public static Texture items, items3;
	public static TextureRegion buttonBkg;
	/**
	 * Assigned in this class only by loadBigStars or loadSmallStars, so they are null until one of
	 * them runs.
	 */
	public static TextureRegion star, starGrey;

	/**
	 * Assigned by loadSmallBalls or loadBigBalls, except sand, menuBackground and gameBackgrouund,
	 * which load() fills through loadSand and loadBackgrounds.
	 */
	public static TextureRegion blueBall, greenBall, yellowBall, redBall,
			goldBall, brickBall, multiBall, ballEnlighter, sandBall,

			menuBackground, gameBackgrouund, sand;

	/**
	 * Both ball loaders set these to the same regions.
	 */
	public static TextureRegion dzwiekiOn;
	public static TextureRegion dzwiekiOff;

	public static TextureRegion scoreBkg;
	public static TextureRegion bomba;

	public static BitmapFont largeFont;
	public static BitmapFont menuFont;

	public static Animation ogien;
	public static Animation lont;
	/**
	 * Keyed by the values 5, 10, 15, 20, 25, 30 and 50; get on any other key returns null.
	 */
	public static Map<Integer, TextureRegion> scoreBonus = new HashMap<Integer, TextureRegion>();

	public static Sound clickSound;
	public static Texture boom;
	public static Animation boomAnimation;

	public static Texture nova;
	public static Animation novaAnimation;

	public static GameLayout gl;

	public static Sound scoreSound;

	public static Animation glare;

	public static TextureRegion mainMenu;

	public static Animation multiBallAnimation;

	public static TextureRegion bsTextBackground;

	public static TextureRegion bsLeftArrow;

	public static TextureRegion bsRightArrow;

	public static TextureRegion bsTopBackground;

	public static TextureRegion bsBottomBackground;

	public static TextureRegion bsMiddleBacground;

	public static Texture menuBkg;

	public static TextureRegion progressBar;

	public static TextureRegion progressBarDisabled;

	/**
	 * Paths resolve against the packaged internal files, and each call creates a new Texture.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static void load() {

		benc = Gdx.app.getAudio().newSound(Gdx.files.internal("data/puk.wav"));
		tryk = Gdx.app.getAudio().newSound(	Gdx.files.internal("data/rrr2.wav"));

		items = loadTexture("data/items.png");
		// Both atlases are loaded before any region is cut from them, and the helpers called below
		// depend on that order.
		items3 = loadTexture("data/items3.png");
		gl = GameLayout.createGameLayout();
		// Region arguments are x, y, width and height in atlas pixels, with y counted down from
		// the top.
		backButton = new TextureRegion(items3, 315, 630, 37, 37);
		mainMenu = new TextureRegion(items, 0, 224, 300, 110);
		scoreSound = Gdx.audio.newSound(Gdx.files.internal("data/coin.ogg"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/click.ogg"));
		iceCube = new TextureRegion(items3, 0, 585, 45, 45);
		buttonBkg = new TextureRegion(items, 0, 0, 185, 100);
		scoreBkg = new TextureRegion(items3, 540, 180, 360, 30);

		loadBestScores();
		loadBasicBallsAnimations();
		loadNova();
		loadDefrost();
		loadBackgrounds();

		loadFonts();

		loadBoom();
		loadBomb();
		loadScoreBonus();
		loadSand();
		loadGlare();

	}

	/**
	 * The big and small variants write the same two fields, so the last call wins; the icons are
	 * 34 px here and 22 px in loadSmallStars.
	 */
	public static void loadBigStars() {
		starGrey = new TextureRegion(items3, 320, 0, 34, 34);
		star = new TextureRegion(items3, 320, 35, 34, 34);
	}

	public static void loadSmallStars() {
		starGrey = new TextureRegion(items3, 355, 0, 22, 22);
		star = new TextureRegion(items3, 355, 23, 22, 22);
	}

	private static void loadBestScores() {
		bsTextBackground = new TextureRegion(items3, 435, 0, 100, 37);
		bsLeftArrow = new TextureRegion(items3, 435, 40, 37, 37);
		bsRightArrow = new TextureRegion(items3, 472, 40, 37, 37);

		bsTopBackground = new TextureRegion(items3, 605, 720, 220, 21);
		bsBottomBackground = new TextureRegion(items3, 605, 780, 220, 21);
		bsMiddleBacground = new TextureRegion(items3, 605, 750, 220, 21);

	}

	/**
	 * Cuts four balls down the column at x 0 and four down x 37, one bSize cell per row; with
	 * bSize 30 the rows start at y 0, 30, 60 and 90.
	 */
	public static void loadSmallBalls(int bSize) {
		int counter = 0;
		blueBall = new TextureRegion(items3, 0, counter++ * bSize, bSize, bSize);
		greenBall = new TextureRegion(items3, 0, counter++ * bSize, bSize,
				bSize);
		yellowBall = new TextureRegion(items3, 0, counter++ * bSize, bSize,
				bSize);
		redBall = new TextureRegion(items3, 0, counter++ * bSize, bSize, bSize);

		dzwiekiOn = new TextureRegion(items3, 260, 0, 50, 60);
		dzwiekiOff = new TextureRegion(items3, 260, 60, 50, 60);

		counter = 0;
		int xPos = 46 - 9;
		goldBall = new TextureRegion(items3, xPos, counter++ * bSize, bSize,
				bSize);
		brickBall = new TextureRegion(items3, xPos, counter++ * bSize,
				bSize, bSize);
		ballEnlighter = new TextureRegion(items3, xPos, counter++ * bSize,
				bSize, bSize);
		sandBall = new TextureRegion(items3, xPos, counter++ * bSize, bSize,
				bSize);
		multiBall = new TextureRegion(items3, 540, 0, bSize, bSize);

		// Forty frames in four rows of ten starting at x 540, with index i*10+j meaning row i,
		// column j; with bSize 30, frame 13 sits at x 630, y 30.
		TextureRegion[] multiballFrames = new TextureRegion[4 * 10];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				multiballFrames[i * 10 + j] = new TextureRegion(items3, j
						* bSize + 540, i * bSize, bSize, bSize);
			}
		}
		multiBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, multiballFrames);

	}

	/**
	 * Lays the balls out in three columns at x 74, 134 and 194, holding three, three and two
	 * balls; cells in neighbouring columns overlap if bSize exceeds 60.
	 */
	public static void loadBigBalls(int bSize) {
		int counter = 0;
		blueBall = new TextureRegion(items3, 74, counter++ * bSize, bSize, bSize);
		greenBall = new TextureRegion(items3, 74, counter++ * bSize, bSize,
				bSize);
		yellowBall = new TextureRegion(items3, 74, counter++ * bSize, bSize,
				bSize);

		counter = 0;
		redBall = new TextureRegion(items3, 74 + 60, counter++ * bSize, bSize,
				bSize);
		goldBall = new TextureRegion(items3, 74 + 60, counter++ * bSize, bSize,
				bSize);
		brickBall = new TextureRegion(items3, 74 + 60, counter++ * bSize, bSize,
				bSize);

		counter = 0;
		ballEnlighter = new TextureRegion(items3, 74 + 120, counter++ * bSize,
				bSize, bSize);
		sandBall = new TextureRegion(items3, 74 + 120, counter++ * bSize, bSize,
				bSize);

		multiBall = new TextureRegion(items3, 0, 720, bSize, bSize);

		dzwiekiOn = new TextureRegion(items3, 260, 0, 50, 60);
		dzwiekiOff = new TextureRegion(items3, 260, 60, 50, 60);

		// Uses the same 4x10 grid as loadSmallBalls but anchored at x 0, y 720, so frame 0 is the
		// same cell as multiBall.
		TextureRegion[] multiballFrames = new TextureRegion[4 * 10];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				multiballFrames[i * 10 + j] = new TextureRegion(items3, j
						* bSize, i * bSize + 720, bSize, bSize);
			}
		}
		multiBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, multiballFrames);
	}

	/**
	 * menuBkg holds the menu and game backgrounds side by side as 480x800 halves, with the two 20
	 * px progress bars below the game half at y 800 and 826.
	 */
	private static void loadBackgrounds() {
		menuBkg = loadTexture("data/menuBkg.png");
		menuBackground = new TextureRegion(menuBkg, 0, 0, 480, 800);
		gameBackgrouund = new TextureRegion(menuBkg, 480, 0, 480, 800);
		progressBar = new TextureRegion(menuBkg, 480, 800, 480, 20);
		progressBarDisabled = new TextureRegion(menuBkg, 480, 800 + 26, 480, 20);

	}

	private static void loadSand() {
		sand = new TextureRegion(items3, 90, 630, 45, 45);
	}

	private static void loadDefrost() {
		// Frames step 45 px to the right along y 540, so DEFROST_FRAME_COUNT decides how far the
		// strip reaches; frame 4 starts at x 180.
		TextureRegion[] defrostTab = new TextureRegion[Consts.DEFROST_FRAME_COUNT];
		for (int i = 0; i < defrostTab.length; i++) {
			defrostTab[i] = new TextureRegion(items3, 0 + (i * 45), 540, 45, 45);
		}
		defrostAnimation = new Animation(Consts.DEFROST_ANIMATION_SPEED, defrostTab);

		// 21 frames: twelve across y 180 (x 0 to 495), then nine across y 225 (x 0 to 360), played
		// in that order.
		frozingEffect = new Animation(Consts.FROZING_BALL_ANIMATION_SPEED, new TextureRegion[] {
				new TextureRegion(items3, 0, 180, 45, 45),
				new TextureRegion(items3, 45, 180, 45, 45),
				new TextureRegion(items3, 90, 180, 45, 45),
				new TextureRegion(items3, 135, 180, 45, 45),
				new TextureRegion(items3, 180, 180, 45, 45),
				new TextureRegion(items3, 225, 180, 45, 45),
				new TextureRegion(items3, 270, 180, 45, 45),
				new TextureRegion(items3, 315, 180, 45, 45),
				new TextureRegion(items3, 360, 180, 45, 45),
				new TextureRegion(items3, 405, 180, 45, 45),
				new TextureRegion(items3, 450, 180, 45, 45),
				new TextureRegion(items3, 495, 180, 45, 45),

				new TextureRegion(items3, 0, 225, 45, 45),
				new TextureRegion(items3, 45, 225, 45, 45),
				new TextureRegion(items3, 90, 225, 45, 45),
				new TextureRegion(items3, 135, 225, 45, 45),
				new TextureRegion(items3, 180, 225, 45, 45),
				new TextureRegion(items3, 225, 225, 45, 45),
				new TextureRegion(items3, 270, 225, 45, 45),
				new TextureRegion(items3, 315, 225, 45, 45),
				new TextureRegion(items3, 360, 225, 45, 45)
				});

	}

	private static void loadGlare() {
		TextureRegion[] glareTab = new TextureRegion[Consts.GLARE_FRAME_COUNT];
		int counter = 0;
		// Frames are read row by row, seven 140x80 cells per row from y 275, so frame 9 is at x
		// 280, y 355; the break ends the current row once GLARE_FRAME_COUNT frames are filled.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 7; j++) {
				glareTab[counter] = new TextureRegion(items3, 0 + (j * 140),
						275 + (i * 80), 140, 80);
				counter++;
				if (counter >= glareTab.length)
					break;
			}
		}
		glare = new Animation(Consts.GLARE_ANIMATION_SPEED, glareTab);

	}

	private static void loadFonts() {
		String location = "data/fonts/";
		// The false passed with each .fnt file is BitmapFont's flip flag, so the glyphs are not
		// flipped vertically.
		largeFont = new BitmapFont(Gdx.files.internal(location
				+ "wellbutrin.fnt"), false);
		menuFont = new BitmapFont(Gdx.files.internal(location + "foncisko.fnt"),
				false);

	}

	private static void loadBomb() {
		bomba = new TextureRegion(items3, 45, 585, 45, 45);
		// A two-frame loop at 0.08 s per frame, using cells side by side at y 630.
		ogien = new Animation(0.08f, new TextureRegion[] {

		new TextureRegion(items3, 0, 630, 45, 45),
				new TextureRegion(items3, 45, 630, 45, 45),

		});

		// LONT_FRAME_COUNT must be at least 15: ten 45x22 frames run along y 585 from x 90, then
		// five run along y 607, directly beneath them because the frames are 22 px tall.
		TextureRegion[] lontFrames = new TextureRegion[Consts.LONT_FRAME_COUNT];
		int counter = 0;
		for (int i = 0; i < 10; i++) {
			lontFrames[counter + i] = new TextureRegion(items3, 90 + (i * 45), 585, 45, 22);
		}
		counter += 10;
		for (int i = 0; i < 5; i++) {
			lontFrames[counter + i] = new TextureRegion(items3, 90 + (i * 45), 607, 45, 22);
		}

		lont = new Animation(Consts.LONT_ANIMATION_SPEED, lontFrames);
	}

	private static void loadScoreBonus() {
		int scoreStartX = 0;
		// Columns follow key order, from key 5 at x 0 up to key 50 at x 270, all on y 675.
		scoreBonus.put(5, new TextureRegion(items3, scoreStartX
				+ (0 * 45), 675, 45, 45));
		scoreBonus.put(10, new TextureRegion(items3, scoreStartX
				+ (1 * 45), 675, 45, 45));
		scoreBonus.put(15, new TextureRegion(items3, scoreStartX
				+ (2 * 45), 675, 45, 45));
		scoreBonus.put(20, new TextureRegion(items3, scoreStartX
				+ (3 * 45), 675, 45, 45));
		scoreBonus.put(25, new TextureRegion(items3, scoreStartX
				+ (4 * 45), 675, 45, 45));
		scoreBonus.put(30, new TextureRegion(items3, scoreStartX
				+ (5 * 45), 675, 45, 45));
		scoreBonus.put(50, new TextureRegion(items3, scoreStartX
				+ (6 * 45), 675, 45, 45));

	}

	private static void loadBoom() {
		boom = Assets.loadTexture("data/boom.png");
		int counter = 0;
		// Seven 225 px frames, four along y 0 and three along y 225; frame 5 is at x 225, y 225.
		TextureRegion[] boomFrames = new TextureRegion[7];
		int yPos = 0;
		for (int i = 0; i < 4; i++) {
			boomFrames[counter + i] = new TextureRegion(boom, i * 225, yPos,
					225, 225);
		}
		counter += 4;
		yPos += 225;
		for (int i = 0; i < 3; i++) {
			boomFrames[counter + i] = new TextureRegion(boom, i * 225, yPos,
					225, 225);
		}
		boomAnimation = new Animation(0.08f, boomFrames);
	}

	private static void loadNova() {
		nova = Assets.loadTexture("data/nova.png");

		int counter = 0;
		// Six 164 px frames in two rows of three; frame 4 is at x 164, y 164.
		TextureRegion[] novaFrames = new TextureRegion[6];
		int yPos = 0;
		for (int i = 0; i < 3; i++) {
			novaFrames[counter + i] = new TextureRegion(nova, i * 164, yPos,
					164, 164);
		}
		counter += 3;
		yPos += 164;
		for (int i = 0; i < 3; i++) {
			novaFrames[counter + i] = new TextureRegion(nova, i * 164, yPos,
					164, 164);
		}
		novaAnimation = new Animation(0.08f, novaFrames);
	}

	private static void loadBasicBallsAnimations() {

		// Each array has 20 slots: 10 forward and 10 mirrored.
		int frameCount = 10;
		// Each colour uses one 45 px row starting at x 90: blue at y 0, green at 45, yellow at 90
		// and red at 135.
		TextureRegion[] blueBallFrames = new TextureRegion[frameCount * 2];
		int yPos = 0;

		fillTable(frameCount, blueBallFrames, yPos);
		blueBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, blueBallFrames);

		TextureRegion[] greenBallFrames = new TextureRegion[frameCount * 2];
		yPos += 45;

		fillTable(frameCount, greenBallFrames, yPos);
		greenBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, greenBallFrames);

		TextureRegion[] yellowBallFrames = new TextureRegion[frameCount * 2];
		yPos += 45;

		fillTable(frameCount, yellowBallFrames, yPos);
		yellowBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, yellowBallFrames);

		TextureRegion[] redBallFrames = new TextureRegion[frameCount * 2];
		yPos += 45;

		fillTable(frameCount, redBallFrames, yPos);
		redBallAnimation = new Animation(Consts.BALLS_SELECTED_ANIMATION_SPEED, redBallFrames);

	}

	/**
	 * Fills slots 0 to frameCount-1 from x 90 in 45 px steps. The array must hold at least
	 * 2*frameCount.
	 */
	private static void fillTable(int frameCount, TextureRegion[] array,
			int yValue) {
		for (int i = 0; i < frameCount; i++) {
			array[i] = new TextureRegion(items3, 90 + (i * 45), yValue, 45, 45);
		}
		// The mirrored half is written after the forward half because copySecondPart reads slots 0
		// to frameCount-1.
		copySecondPart(frameCount, array);

	}

	// Mirrors the first half of the frames into the second half in reverse order
	private static void copySecondPart(int frameCount, TextureRegion[] array) {
		for (int i = frameCount - 1; i >= 0; i--) {
			// The "19" in this trace matches the target index only when frameCount is 10.
			System.out.println("" + i + ":" + (19 - i));
			// With frameCount 10, i = 9 copies into slot 10 and i = 0 into slot 19, so playback
			// runs 0 to 9 and then 9 back to 0, showing frame 9 twice in a row.
			array[frameCount * 2 - 1 - i] = array[i];
		}

	}

	public static void playSound(Sound sound) {
		// Settings.soundEnabled is read on every call, so toggling it affects the next sound;
		// sounds always play at full volume (1).
		if (Settings.soundEnabled)
			sound.play(1);
	}

	public static void resetMenuFont() {
		// menuFont is one shared static, so a caller that tints or scales it changes all later
		// text until this restores white and scale 1.
		menuFont.setColor(1, 1, 1, 1);
		menuFont.setScale(1, 1);
	}

	
}
