package com.draviria.volcanoisland;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.backend.StandInRequests;
import com.draviria.core.ui.popup.PopupGroup;
import com.j256.ormlite.dao.Dao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helper: starts the game in its Android host and runs code on the game's thread.
 */
public class GameHarness {
	private ActivityController<AndroidGame> controller;

	public static GameHarness start() throws Exception {
		StandInRequests.server();
		return launch();
	}

	/**
	 * Only the named features are in the game data, so only theirs show at start; the
	 * cross-promotion backend has no games to promote.
	 */
	public static GameHarness startWith(String... featureNames) throws Exception {
		System.setProperty("xpromo.base.url", StandInRequests.server().getBaseUrl() + "/none/");
		try {
			return startWithCrossPromotion(featureNames);
		} finally {
			System.clearProperty("xpromo.base.url");
		}
	}

	/** As startWith, with the stand-in's games to promote. */
	public static GameHarness startWithCrossPromotion(String... featureNames) throws Exception {
		StandInRequests.server();
		Dao<FeaturesAndSale, Integer> features = GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(),
				GenericDbHelper.DbType.GAME_DB).getDao(FeaturesAndSale.class);
		for (FeaturesAndSale feature : features.queryForAll()) {
			if (!Arrays.asList(featureNames).contains(feature.featureName)) {
				features.delete(feature);
			}
		}
		return launch();
	}

	private static GameHarness launch() throws Exception {
		KiwiGame.uiStage = null;
		GameHarness harness = new GameHarness();
		harness.controller = Robolectric.buildActivity(AndroidGame.class).setup();
		harness.waitFor(() -> KiwiGame.uiStage != null);
		harness.onGameThread(() -> null);
		return harness;
	}

	public AndroidGame activity() {
		return controller.get();
	}

	public void stop() {
		controller.pause().stop().destroy();
	}

	/** Runs the code on the game's thread, between two frames, and gives its result. */
	public <T> T onGameThread(Callable<T> code) throws Exception {
		AtomicReference<Object> result = new AtomicReference<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.set(new Object[]{code.call()});
			} catch (Exception e) {
				result.set(e);
			}
		});
		waitFor(() -> result.get() != null);
		if (result.get() instanceof Exception) {
			throw (Exception) result.get();
		}
		@SuppressWarnings("unchecked") T value = (T) ((Object[]) result.get())[0];
		return value;
	}

	/** Waits (up to a minute) for the condition, letting the Android main looper run. */
	public void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 6000 && !condition.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		if (!condition.call()) {
			throw new AssertionError("Timed out waiting");
		}
	}

	/** The popup of that id that is open, once it is. */
	public PopUp popUp(WidgetId widgetId) throws Exception {
		waitFor(() -> PopupGroup.getInstance().findPopUp(widgetId) != null);
		return PopupGroup.getInstance().findPopUp(widgetId);
	}

	/** The texts of the labels under the actor, in drawing order. */
	public List<String> texts(Actor root) throws Exception {
		return onGameThread(() -> {
			List<Actor> all = new ArrayList<>();
			collect(root, all);
			List<String> texts = new ArrayList<>();
			for (Actor actor : all) {
				if (actor instanceof Label) {
					texts.add(((Label) actor).getText().toString());
				}
			}
			return texts;
		});
	}

	/** The actors of that class under the root. */
	public <T extends Actor> List<T> find(Group root, Class<T> type) throws Exception {
		return onGameThread(() -> {
			List<Actor> all = new ArrayList<>();
			collect(root, all);
			List<T> found = new ArrayList<>();
			for (Actor actor : all) {
				if (type.isInstance(actor)) {
					found.add(type.cast(actor));
				}
			}
			return found;
		});
	}

	private static void collect(Actor actor, List<Actor> all) {
		all.add(actor);
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, all);
			}
		}
	}

	/** The intent of the activity that the game started last, or null. */
	public Intent startedActivity() {
		ShadowLooper.idleMainLooper();
		return Shadows.shadowOf(activity()).peekNextStartedActivity();
	}

	/** A touch (down and up) at the centre of the actor, through the UI stage. */
	public void tap(Actor actor) throws Exception {
		onGameThread(() -> {
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			KiwiGame.uiStage.stageToScreenCoordinates(point);
			KiwiGame.uiStage.touchDown((int) point.x, (int) point.y, 0, 0);
			KiwiGame.uiStage.touchUp((int) point.x, (int) point.y, 0, 0);
			return null;
		});
	}
}
