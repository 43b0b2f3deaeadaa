/*
 * Stand-in for the old JOGL desktop backend, which no registry serves any more: it hands the
 * game on to libGDX 0.9.9's LWJGL backend with the same window settings.
 */
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class JoglApplication extends LwjglApplication {

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		super(listener, title, width, height, useGL20);
	}
}
