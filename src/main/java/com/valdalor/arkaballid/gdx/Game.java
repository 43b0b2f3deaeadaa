package com.valdalor.arkaballid.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.valdalor.arkaballid.gdx.screens.Screen;

/**
 * Runs the current screen: every frame is Screen.update then Screen.present. The host's back key
 * goes to Screen.pause().
 */
public abstract class Game implements ApplicationListener {

	public IActivityRequestHandler myRequestHandler;
	private Screen screen;
	private Screen previousScreen;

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
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	public Screen getPreviousScreen() {
		return previousScreen;
	}

	public void setPreviousScreen(Screen previousScreen) {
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
