/*
 * Builds a full-screen sale popup for one plan: a title from the feature's extraInfo2, a countdown
 * to endEpochTime, a row of item tiles, the old and new price, and a buy button. Clicks come back
 * through click, where buy asks the game's billing manager to sell the plan's product. The
 * countdown's end calls endTimer, which marks the plan expired. When the popup is scheduled, the
 * popup group calls showPopup once no other popup is open.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A sale of one plan, with a countdown to its end.
 */
public class BundleSalePopup extends PopUp implements TimerListener, ScheduledPopup {
	private final Plan plan;
	/**
	 * Reported as sub_type in getExtraParams.
	 */
	private final String source;

	public BundleSalePopup(Plan plan, long startEpochTime, long endEpochTime, String source, FeaturesAndSale feature) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.BUNDLE_SALE_POPUP);
		this.plan = plan;
		this.source = source;
		initTitleAndCloseButton(feature.extraInfo2.toUpperCase(), (int) getWidth() - 200, (int) getWidth(), UiAsset.CLOSE_BUTTON,
				LabelStyleName.BOLD_48_CUSTOM_BROWN, false);
		// This popup is the countdown's listener, so the countdown's end lands in endTimer.
		add(new TimerLabel(endEpochTime, "", false, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE), this, true));
		row();
		Container items = new Container();
		// Only Asset and DbResource items get a tile, 13 apart; an item of any other type is left
		// out without notice.
		for (PlanItem planItem : plan.getPlanItems()) {
			Object item = planItem.getItem();
			if (item instanceof Asset) {
				items.add(new SmallBundleItem((Asset) item, planItem.getQuantity())).space(13);
			} else if (item instanceof DbResource) {
				items.add(new SmallBundleItem((DbResource) item, planItem.getQuantity())).space(13);
			}
		}
		add(items);
		row();
		// Shown as, say, 10 -> 5 when the formatted costs are 10 and 5.
		add(new Label(plan.getFormattedOriginalCost() + " -> " + plan.getFormattedDiscountCost(),
				KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW)));
		row();
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, UiText.BUY_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP));
	}

	@Override
	public Map<String, String> getExtraParams(boolean reshow) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sub_type", source);
		return map;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case CLOSE_BUTTON:
				stash(false);
				break;
			case BUY_NOW:
				setEventPayloadOnClose("market");
				// The payload is the bundle sale source's name followed by three commas.
				KiwiGame.appBillingManager.requestPurchase(plan.productIdentificationNumber, JamPopup.JamPopupSource.BUNDLESALE.getName() + ",,,");
				stash(false);
				break;
			default:
				break;
		}
	}

	/** Its turn in the popup group's queue has come. */
	@Override
	public void showPopup() {
		PopupGroup.getInstance().addPopUp(this);
	}

	@Override
	public void notifyTimerUpdate() {
	}

	@Override
	public void endTimer() {
		// Once the sale time is over, the plan is set to EXPIRED before the popup is stashed.
		plan.setSaleStatus(Plan.SaleStatus.EXPIRED);
		stash(false);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
