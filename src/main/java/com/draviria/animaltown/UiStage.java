package com.draviria.animaltown;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.draviria.animaltown.ui.Shop;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The stage of the game's UI, above the game stage; it holds the popup group.
 */
public class UiStage extends Stage {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	/** The market; it opens through the popup group. */
	public Shop market;

	public UiStage() {
		super(new StretchViewport(WIDTH, HEIGHT));
		getViewport().update(WIDTH, HEIGHT, true);
		addActor(PopupGroup.newInstance());
		market = new Shop();
	}
}
