package com.draviria.animaltown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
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
	/** The icons above the game, below the popups. */
	public final Group hud = new Group();

	public UiStage() {
		super(new StretchViewport(WIDTH, HEIGHT));
		getViewport().update(WIDTH, HEIGHT, true);
		addActor(hud);
		addActor(PopupGroup.newInstance());
		market = new Shop();
	}

	/**
	 * Builds a HUD actor of that class with the given constructor arguments, on the game's thread,
	 * in place of any HUD actor of the same class.
	 */
	public void initializeHudInUIThread(final Class<? extends Actor> hudClass, final Class<?>[] parameterTypes, final Object[] arguments) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					for (Actor actor : new Array<Actor>(hud.getChildren())) {
						if (hudClass.isInstance(actor)) {
							actor.remove();
						}
					}
					Actor actor = hudClass.getConstructor(parameterTypes).newInstance(arguments);
					actor.setPosition(WIDTH - actor.getWidth() - 10, HEIGHT - actor.getHeight() - 10);
					hud.addActor(actor);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}
}
