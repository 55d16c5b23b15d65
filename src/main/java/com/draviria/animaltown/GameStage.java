package com.draviria.animaltown;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.draviria.core.assets.utils.RelativePosition;

/**
 * The stage of the island, below the UI stage; its camera looks at part of the map.
 */
public class GameStage extends Stage {

	public GameStage() {
		super(new StretchViewport(UiStage.WIDTH, UiStage.HEIGHT));
	}

	/** Moves the camera to the actor, placed as position says, after delay seconds. */
	public void panToTileActor(final Actor actor, float delay, RelativePosition position) {
		Runnable pan = new Runnable() {
			@Override
			public void run() {
				getCamera().position.set(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2, 0);
				getCamera().update();
			}
		};
		if (delay > 0) {
			getRoot().addAction(Actions.delay(delay, Actions.run(pan)));
		} else {
			pan.run();
		}
	}
}
