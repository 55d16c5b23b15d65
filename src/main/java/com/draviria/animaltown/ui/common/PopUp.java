package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A window of the UI on its background image. It is shown through the popup group; the clicks on
 * its widgets reach click(). Its show and close events carry popupWidgetName() and
 * getExtraParams().
 */
public abstract class PopUp extends Container {
	public static final String POPUP_TITLE = "popup_title";

	public WidgetId widgetId;
	private String eventPayloadOnClose = "";
	private boolean isHudClicked;

	public PopUp(UiAsset background, WidgetId widgetId) {
		super(background);
		this.widgetId = widgetId;
		pushRequiredTextureAssets();
		setListener(this);
	}

	/** Loads the textures that the popup needs before it is built. */
	protected abstract void pushRequiredTextureAssets();

	/**
	 * Puts the title, centred in titleWidth at the top of the popup, and the close button at the
	 * top, its right edge at closeButtonRight. Returns the title group; its label is named
	 * POPUP_TITLE.
	 */
	public Group initTitleAndCloseButton(String title, int titleWidth, int closeButtonRight, UiAsset closeButton,
										 LabelStyleName titleStyle, boolean hideCloseButton) {
		Label titleLabel = new Label(title, KiwiGame.getSkin().getStyle(titleStyle));
		titleLabel.setName(POPUP_TITLE);
		titleLabel.setAlignment(Align.center);
		titleLabel.setWidth(titleWidth);
		titleLabel.setHeight(titleLabel.getPrefHeight());
		Group titleGroup = new Group();
		titleGroup.setBounds((getWidth() - titleWidth) / 2, getHeight() - titleLabel.getHeight() - 10, titleWidth, titleLabel.getHeight());
		titleGroup.addActor(titleLabel);
		addActor(titleGroup);
		if (!hideCloseButton) {
			addCloseButton(closeButton, closeButtonRight);
		}
		return titleGroup;
	}

	/**
	 * Puts the title at height titleY with the description descOffsetY from it (negative: below),
	 * both centred in width when centred is set, and the close button at the top right of width.
	 */
	public void initTitleDescAndCloseButton(String title, String description, LabelStyleName titleStyle, LabelStyleName descStyle,
											int titleY, int descOffsetY, int width, UiAsset closeButton, boolean centred, boolean hideCloseButton) {
		Label titleLabel = new Label(title, KiwiGame.getSkin().getStyle(titleStyle));
		titleLabel.setName(POPUP_TITLE);
		Label descLabel = new Label(description, KiwiGame.getSkin().getStyle(descStyle));
		titleLabel.setPosition(centred ? (width - titleLabel.getPrefWidth()) / 2 : 20, titleY);
		descLabel.setPosition(centred ? (width - descLabel.getPrefWidth()) / 2 : 20, titleY + descOffsetY);
		addActor(titleLabel);
		addActor(descLabel);
		if (!hideCloseButton) {
			addCloseButton(closeButton, width);
		}
	}

	/** As above; with wrapTitle, a title wider than titleWidth goes on more lines. */
	public Group initTitleAndCloseButton(String title, int titleWidth, int closeButtonRight, UiAsset closeButton,
										 LabelStyleName titleStyle, boolean hideCloseButton, boolean wrapTitle) {
		Group titleGroup = initTitleAndCloseButton(title, titleWidth, closeButtonRight, closeButton, titleStyle, hideCloseButton);
		Label titleLabel = titleGroup.findActor(POPUP_TITLE);
		titleLabel.setWrap(wrapTitle);
		titleLabel.setHeight(titleLabel.getPrefHeight());
		titleGroup.setHeight(titleLabel.getHeight());
		titleGroup.setY(getHeight() - titleLabel.getHeight() - 10);
		return titleGroup;
	}

	/** As above; titleWider[0] tells whether the title is wider than titleWidth. */
	public Group initTitleAndCloseButton(String title, int titleWidth, int closeButtonRight, UiAsset closeButton,
										 LabelStyleName titleStyle, boolean hideCloseButton, boolean[] titleWider) {
		Group titleGroup = initTitleAndCloseButton(title, titleWidth, closeButtonRight, closeButton, titleStyle, hideCloseButton);
		titleWider[0] = ((Label) titleGroup.findActor(POPUP_TITLE)).getPrefWidth() > titleWidth;
		return titleGroup;
	}

	private void addCloseButton(UiAsset closeButton, float right) {
		TextureAssetImage close = new TextureAssetImage(closeButton);
		setWidgetId(close, WidgetId.CLOSE_BUTTON);
		close.setPosition(right - close.getWidth(), getHeight() - close.getHeight());
		addActor(close);
	}

	/** Closes this popup, or every open popup when closeAll is set. */
	public void stash(boolean closeAll) {
		if (closeAll) {
			for (PopUp popUp : PopupGroup.getInstance().getPopUps()) {
				if (popUp != this) {
					popUp.stash(false);
				}
			}
		}
		if (getParent() != null) {
			remove();
			EventManager.logPopupEvent("popup_closed", popupWidgetName(), eventPayloadOnClose, getExtraParams(false));
		}
	}

	/** Called by the popup group once the popup is shown. */
	public void onShow() {
		EventManager.logPopupEvent("popup_shown", popupWidgetName(), "", getExtraParams(false));
	}

	/** Whether the player opened the popup from its HUD icon. */
	public boolean getIsHudClicked() {
		return isHudClicked;
	}

	public void setIsHudClicked(boolean isHudClicked) {
		this.isHudClicked = isHudClicked;
	}

	public void setEventPayloadOnClose(String payload) {
		eventPayloadOnClose = payload;
	}

	public Map<String, String> getExtraParams(boolean reshow) {
		return new HashMap<String, String>();
	}

	public String popupWidgetName() {
		return widgetId.getName();
	}
}
