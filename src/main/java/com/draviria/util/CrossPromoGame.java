package com.draviria.util;

import com.bradetro.promotion.XpromoUtil;
import com.draviria.animaltown.user.User;

/**
 * A game promoted by cross-promotion, and the one currently picked (game).
 */
public class CrossPromoGame {
	private static final String IMPRESSION_COUNT_KEY = "centralxpromo_impression_count_";

	public enum XpromoGameState {
		UNINSTALLED, INSTALLED
	}

	public static CrossPromoGame game;

	public String dealId;
	public String id;
	public String action;
	public String encodedRewards;
	public String packageName;
	public String gameName;
	public String popupTitle;
	public String offerText;
	public String resourceImage;
	public String gameNameImage;
	public String announcerImage;
	public String thanksTitle;
	public String thanksText;
	public String installLink;
	public XpromoGameState gameState;

	/** Counts one more showing of this game's offer, kept in the user preferences. */
	public static void increaseImpressionCount(CrossPromoGame game) {
		UserPreference prefs = User.getUserPreferences();
		String key = IMPRESSION_COUNT_KEY + game.id;
		prefs.put(key, String.valueOf(Integer.parseInt(prefs.getString(key, "0")) + 1));
	}

	public static void setLastXPromoCampaignTime() {
		User.getUserPreferences().put(XpromoUtil.getLastXpromoCampaignTime(), String.valueOf(System.currentTimeMillis()));
	}
}
