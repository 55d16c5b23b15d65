package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.draviria.animaltown.assets.UiAsset;

/**
 * A container that puts each widget on a row of its own.
 */
public class VerticalContainer extends Container {

	public VerticalContainer() {
	}

	public VerticalContainer(UiAsset background) {
		super(background);
	}

	public VerticalContainer(int width, int height) {
		setSize(width, height);
	}

	@Override
	public <T extends Actor> Cell<T> add(T actor) {
		if (getCells().size > 0) {
			row();
		}
		return super.add(actor);
	}
}
