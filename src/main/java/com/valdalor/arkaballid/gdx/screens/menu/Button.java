/*
 * Menu entry with text and a skin that can hold child entries, forming a tree. addChild sets the
 * child's parent link so a submenu can be traced back to the entry above it. Subclasses decide
 * what a click does.
 */
package com.valdalor.arkaballid.gdx.screens.menu;

import com.valdalor.arkaballid.gdx.Game;

import java.util.ArrayList;
import java.util.List;

public abstract class Button {

	protected Button parent;
	protected List<Button> childs = new ArrayList<Button>();
	protected String text;
	protected Skin skin;
	protected Game gameReference;

	protected Button(String text, Skin skin, Game gameReference) {
		super();
		this.text = text;
		this.skin = skin;
		this.gameReference = gameReference;
	}

	/**
	 * Returns the live list, so a caller that changes it changes this button's children.
	 */
	List<Button> getChilds() {
		return childs;
	}

	public Button getParent() {
		return parent;
	}

	void setParent(Button parent) {
		this.parent = parent;
	}

	public Skin getSkin() {
		return skin;
	}

	public void addChild(Button button) {
		button.setParent(this);
		childs.add(button);
	}

	public void addChilds(List<Button> buttons) {
		for (Button b : buttons) {
			addChild(b);
		}
	}

	public String getText() {
		return text;
	}

	abstract public void onClick();

}
