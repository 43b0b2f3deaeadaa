package com.valdalor.arkaballid.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.valdalor.arkaballid.gdx.screens.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the current screen: every frame is Screen.update then Screen.present. The host's back key
 * goes to Screen.pause(). A screen that is left for good is disposed at the start of the next
 * frame, on the render thread, as the back key changes screens from the host's own thread.
 */
public abstract class Game implements ApplicationListener {

	public IActivityRequestHandler myRequestHandler;
	private Screen screen;
	private Screen previousScreen;
	private final List<Screen> leftScreens = new ArrayList<Screen>();

	public Game(IActivityRequestHandler myRequestHandler) {
		this.myRequestHandler = myRequestHandler;
	}

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		screen = getStartScreen();
	}

	@Override
	public void render() {
		synchronized (leftScreens) {
			for (Screen left : leftScreens) {
				left.dispose();
			}
			leftScreens.clear();
		}
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	/**
	 * The screen left is kept while it is the previous screen, which is returned to.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != screen && this.screen != previousScreen) {
			leave(this.screen);
		}
		this.screen = screen;
	}

	private void leave(Screen left) {
		synchronized (leftScreens) {
			leftScreens.add(left);
		}
	}

	public Screen getPreviousScreen() {
		return previousScreen;
	}

	public void setPreviousScreen(Screen previousScreen) {
		if (this.previousScreen != null && this.previousScreen != screen && this.previousScreen != previousScreen) {
			leave(this.previousScreen);
		}
		this.previousScreen = previousScreen;
	}

	/**
	 * Returns whether the current screen handled the back key.
	 */
	public boolean back() {
		return screen.pause();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
