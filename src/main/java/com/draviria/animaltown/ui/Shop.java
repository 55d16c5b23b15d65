/*
 * Market popup whose category label openShopView sets from a widget id's name. It also has static
 * helpers that build and refresh a resource bar inside any container. initResourceBar adds an icon
 * and a named count label for each resource in BAR_RESOURCES. updateResources finds those labels
 * by name, so it needs initResourceBar to have built the same bar first.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * The market. It opens on a category; its items are not part of this build.
 */
public class Shop extends PopUp {
	/**
	 * The order of this array sets the bar's order from left to right.
	 */
	private static final Resource[] BAR_RESOURCES = {Resource.SILVER, Resource.GOLD, Resource.AXE, Resource.CHEER};
	/**
	 * Count labels are named this prefix plus the resource name, such as "resource_count_GOLD";
	 * updateResources finds them by that same name.
	 */
	private static final String COUNT_LABEL_PREFIX = "resource_count_";

	private final Label categoryLabel;

	public Shop() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MARKET_POPUP);
		initTitleAndCloseButton(UiText.MARKET.getText(), (int) getWidth() - 100, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
		// Stays empty until openShopView is called.
		categoryLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
		add(categoryLabel);
	}

	/** Shows the market's category of that button. */
	public void openShopView(IWidgetId category) {
		// With the MARKET_CATEGORY_BUTTON id suffixed "resources", the label reads
		// "market_category_button_resources".
		categoryLabel.setText(category.getName());
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			stash(false);
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/** Puts the bar of the user's resource counts into resourceBar, and resourceBar into container. */
	public static void initResourceBar(Container container, Container resourceBar) {
		for (Resource resource : BAR_RESOURCES) {
			// The icon comes from the DbResource whose id is the enum's name, with a 10 px gap
			// before each icon.
			resourceBar.add(new TextureAssetImage(DbResource.findById(resource.name()).getInventoryTextureAsset())).padLeft(10);
			Label count = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
			count.setName(COUNT_LABEL_PREFIX + resource.name());
			resourceBar.add(count);
		}
		// Fills in the counts at once, so the bar never shows blank labels.
		updateResources(resourceBar);
		container.add(resourceBar);
	}

	/** Shows the user's current counts in the bar. */
	public static void updateResources(Container resourceBar) {
		for (Resource resource : BAR_RESOURCES) {
			// The lookup depends on the labels that initResourceBar named.
			Label count = resourceBar.findActor(COUNT_LABEL_PREFIX + resource.name());
			count.setText(String.valueOf(User.getResourceCount(resource)));
		}
	}
}
