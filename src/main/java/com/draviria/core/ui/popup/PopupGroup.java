package com.draviria.core.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;

import java.util.ArrayList;
import java.util.List;

/**
 * The open popups of the UI stage, the last one on top, and the queue of scheduled ones.
 */
public class PopupGroup extends Group {
	private static PopupGroup instance;
	private final List<ScheduledPopup> scheduled = new ArrayList<ScheduledPopup>();

	public static PopupGroup getInstance() {
		if (instance == null) {
			instance = new PopupGroup();
		}
		return instance;
	}

	/** Starts an empty popup group for a new UI stage. */
	public static PopupGroup newInstance() {
		instance = new PopupGroup();
		return instance;
	}

	/** Shows the popup centred on the stage, above the open ones. */
	public void addPopUp(PopUp popUp) {
		Stage stage = getStage();
		if (stage != null) {
			popUp.setPosition((stage.getWidth() - popUp.getWidth()) / 2, (stage.getHeight() - popUp.getHeight()) / 2);
		}
		addActor(popUp);
		popUp.onShow();
	}

	public PopUp findPopUp(WidgetId widgetId) {
		for (Actor actor : getChildren()) {
			if (actor instanceof PopUp && ((PopUp) actor).widgetId == widgetId) {
				return (PopUp) actor;
			}
		}
		return null;
	}

	public List<PopUp> getPopUps() {
		List<PopUp> popUps = new ArrayList<PopUp>();
		for (Actor actor : getChildren()) {
			if (actor instanceof PopUp) {
				popUps.add((PopUp) actor);
			}
		}
		return popUps;
	}

	public void schedulePopup(ScheduledPopup popup) {
		scheduled.add(popup);
	}

	public ScheduledPopup findScheduledPopup(WidgetId widgetId) {
		for (ScheduledPopup popup : scheduled) {
			if (popup instanceof PopUp && ((PopUp) popup).widgetId == widgetId) {
				return popup;
			}
		}
		return null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Only popups are added to the group, so no child means no open popup.
		if (!scheduled.isEmpty() && !hasChildren()) {
			scheduled.remove(0).showPopup();
		}
	}
}
