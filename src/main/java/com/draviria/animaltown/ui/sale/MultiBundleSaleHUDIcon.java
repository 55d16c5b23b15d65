package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.utility.Utility;

import java.util.List;

/**
 * The HUD icon of a running multi-bundle sale, with its countdown. A touch opens the sale.
 */
public class MultiBundleSaleHUDIcon extends Container implements TimerListener {
	private static MultiBundleSaleHUDIcon current;

	private final List<Plan> plans;
	private final long endEpochTime;
	private final TimerLabel timerLabel;

	public MultiBundleSaleHUDIcon(List<Plan> plans, long endEpochTime) {
		super(UiAsset.SALE_HUD_ICON, WidgetId.MULTI_BUNDLE_SALE_HUD_ICON);
		this.plans = plans;
		this.endEpochTime = endEpochTime;
		timerLabel = new TimerLabel(endEpochTime, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE), this, true);
		add(timerLabel).expand().bottom();
		setTouchable(Touchable.enabled);
		setListener(this);
		current = this;
	}

	/** After a purchase the buyer gets the sale's full time: the countdown goes on to its end. */
	public static void resetTimer() {
		if (current != null && MultiBundleSalePopup.originalFeature != null) {
			current.timerLabel.reset(Long.parseLong(MultiBundleSalePopup.originalFeature.endTime));
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		MultiBundleSalePopup popUp = new MultiBundleSalePopup(plans, Utility.getMainGame().getCurrentEpochTimeOnServer(), endEpochTime, null);
		popUp.setIsHudClicked(true);
		PopupGroup.getInstance().addPopUp(popUp);
	}

	@Override
	public void notifyTimerUpdate() {
	}

	/** The icon goes when the sale ends. */
	@Override
	public void endTimer() {
		remove();
	}
}
