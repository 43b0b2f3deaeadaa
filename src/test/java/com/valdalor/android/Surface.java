package com.valdalor.android;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * The host's side of the GL surface, which never comes up by itself under Robolectric: it drives
 * AndroidGraphics' renderer calls with a no-op GL, and touches the game view.
 */
public final class Surface {

	private static final GL10 GL = (GL10) Proxy.newProxyInstance(Surface.class.getClassLoader(),
			new Class<?>[] {GL10.class}, (proxy, method, args) -> {
				Class<?> r = method.getReturnType();
				return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
			});

	/** Brings the surface up at 480x800, so the game's create() runs, and draws one frame. */
	public static void up(AndroidApplication activity) {
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, 480, 800);
		frame(activity);
	}

	public static void frame(AndroidApplication activity) {
		((AndroidGraphics) activity.getGraphics()).onDrawFrame(GL);
	}

	/** A tap at x, y in the game's coordinates (y up), drawn in the frame after it. */
	public static void tap(AndroidApplication activity, View gameView, float x, float y) {
		long now = SystemClock.uptimeMillis();
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 799 - y, 0));
		frame(activity);
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 799 - y, 0));
		frame(activity);
	}
}
