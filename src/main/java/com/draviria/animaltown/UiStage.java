package com.draviria.animaltown;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The stage of the game's UI, above the game stage; it holds the popup group.
 */
public class UiStage extends Stage {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	public UiStage() {
		super(new StretchViewport(WIDTH, HEIGHT));
		getViewport().update(WIDTH, HEIGHT, true);
		addActor(PopupGroup.newInstance());
	}
}
