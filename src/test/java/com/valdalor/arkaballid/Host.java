package com.valdalor.arkaballid;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.valdalor.arkaballid.gdx.Arkaballid;
import com.valdalor.arkaballid.gdx.Game;
import com.valdalor.arkaballid.gdx.assets.Assets;
import com.valdalor.arkaballid.gdx.screens.Screen;
import com.valdalor.arkaballid.model.Ball;
import com.valdalor.arkaballid.model.BallType;
import com.valdalor.arkaballid.model.Matrix;
import com.valdalor.arkaballid.settings.Settings;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Stands in for the engine's host in the desktop tests: a 480x800 screen with a no-op GL, silent
 * audio, a scripted touch and name prompt, and real files (user.home lies under target/).
 */
public final class Host {

	public static float deltaTime = 0.02f;
	public static int exitRequests;
	/** The name the prompt answers with; null cancels it. */
	public static String nameToGive;
	private static int touchX, touchY;
	private static boolean touched;

	public static Arkaballid startGame() {
		start();
		Arkaballid game = new Arkaballid(() -> exitRequests++);
		game.create();
		return game;
	}

	/** Sets up the host and loads the Assets once, then clears storage and the settings' values. */
	public static void start() {
		if (Gdx.files == null) {
			GdxNativesLoader.load();
			Gdx.files = new LwjglFiles();
			GL10 gl = stub(GL10.class);
			Gdx.gl = Gdx.gl10 = gl;
			Gdx.audio = stub(Audio.class);
			Gdx.graphics = stub(Graphics.class);
			Gdx.input = stub(Input.class);
			Gdx.app = stub(Application.class);
			Assets.load();
		}
		delete(new File(System.getProperty("user.home"), ".arkaballid"));
		Settings.soundEnabled = true;
		Settings.lastUserNick = "Player";
	}

	/**
	 * A tap at x, y in the game's coordinates (y up, as the screens' cameras give), after one
	 * frame without a touch, as a player's taps come between frames.
	 */
	public static void tap(Game game, float x, float y) {
		game.render();
		touchX = Math.round(x);
		touchY = 799 - Math.round(y);
		touched = true;
		game.render();
		touched = false;
	}

	/** A tap on the ball at column x, row y of the large layout's board (60 px balls, 24 px up). */
	public static void tapBall(Game game, int x, int y) {
		tap(game, 60 * x + 30, 24 + 60 * y + 30);
	}

	public static void click(Matrix matrix, int x, int y) {
		matrix.selectFromScreen(60 * x + 30, 24 + 60 * y + 30);
	}

	public static void fill(Matrix matrix, BallType type) {
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				matrix.put(x, y, new Ball(type));
			}
		}
	}

	/** No two neighbours alike: (x + 2y) mod 3 differs between neighbours. */
	public static void noMoveBoard(Matrix matrix) {
		BallType[] palette = {BallType.RED, BallType.BLUE, BallType.GREEN};
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				matrix.put(x, y, new Ball(palette[(x + 2 * y) % 3]));
			}
		}
	}

	public static void frames(Game game, int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	public static Screen screen(Game game) {
		try {
			Field field = Game.class.getDeclaredField("screen");
			field.setAccessible(true);
			return (Screen) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getWidth": return 480;
			case "getHeight": return 800;
			case "getDeltaTime": return deltaTime;
			case "getGL10": case "getGLCommon": return Gdx.gl10;
			case "getType": return Application.ApplicationType.Desktop;
			case "getAudio": return Gdx.audio;
			case "newSound": return stub(Sound.class);
			case "getX": return touchX;
			case "getY": return touchY;
			case "justTouched": case "isTouched": return touched;
			case "getTextInput":
				Input.TextInputListener listener = (Input.TextInputListener) args[0];
				if (nameToGive != null) {
					listener.input(nameToGive);
				} else {
					listener.canceled();
				}
				return null;
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			default:
				Class<?> r = method.getReturnType();
				if (r == boolean.class) return false;
				if (r == int.class) return 0;
				if (r == long.class) return 0L;
				if (r == float.class) return 0f;
				if (r == double.class) return 0d;
				return null;
			}
		});
	}
}
