/*
 * Chooses one game for the cross-promotion to offer and keeps it in the static game field.
 * initialize writes the user's details and this game's id to default shared preferences, downloads
 * the promotion JSON, saves it and scans its inxp_game_details array; fromDetails turns the first
 * match into an instance and records whether its package is installed. game is reset at the start
 * of each initialize, so it reflects only the latest run.
 */
package com.draviria.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bradetro.promotion.XpromoUtil;
import com.draviria.animaltown.user.User;
import com.draviria.backend.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A game promoted by cross-promotion, and the one currently picked (game).
 */
public class CrossPromoGame {
	private static final String TAG = "CrossPromoGame";
	private static final String IMPRESSION_COUNT_KEY = "centralxpromo_impression_count_";
	private static final String GAME_DETAILS_KEY = "inxp_game_details";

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

	/**
	 * Keeps the user's details and this game's id where the install check reads them, loads the
	 * promotion data from the cross-promotion backend and keeps it too, stores the deals credited
	 * to the user, and picks the game to promote: the first enabled one other than this game (only
	 * the maker's own games with showOnlyKiwiGames). game is null when there is none.
	 */
	public static void initialize(UserPreference prefs, Object context, String gameId, String locale, boolean isQa,
								  HashMap<String, String> userDetails, String serverBaseUrl, boolean showOnlyKiwiGames) {
		Context ctx = (Context) context;
		// One editor, committed after the try, so user details and the source game id are kept
		// even when the download or parsing fails.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		for (Map.Entry<String, String> detail : userDetails.entrySet()) {
			editor.putString(detail.getKey(), detail.getValue());
		}
		editor.putString(XpromoUtil.getXpromoSourceGameIdKey(), gameId);
		game = null;
		try {
			String data = Utility.readFromUrl(XpromoUtil.getXpromoDiffUrl(isQa), null);
			// The data is parsed before it is stored, so a response that is not JSON or lacks the
			// array is never saved.
			JSONArray games = new JSONObject(data).getJSONArray(GAME_DETAILS_KEY);
			editor.putString(XpromoUtil.getXpromoPrefsKey(), data);
			for (int i = 0; i < games.length() && game == null; i++) {
				JSONObject details = games.getJSONObject(i);
				// Both the game id and the package name must differ from this app's. A missing key
				// throws JSONException, which ends the whole scan with no game.
				boolean other = !gameId.equals(details.getString("cross_promo_game_id"))
						&& !ctx.getPackageName().equals(details.getString("package_name"));
				// xpromo_enabled must be exactly 1; with showOnlyKiwiGames, an entry without
				// kiwi_game reads as 0 through optInt and is skipped.
				if (details.getInt("xpromo_enabled") == 1 && other && (!showOnlyKiwiGames || details.optInt("kiwi_game") == 1)) {
					game = fromDetails(ctx, details);
				}
			}
		} catch (IOException | JSONException e) {
			Log.e(TAG, "No promotion data", e);
		}
		editor.commit();
		// Runs even when the fetch failed, with the user id read from the same userDetails.
		XpromoUtil.storeCreditedDeals(prefs, serverBaseUrl, userDetails.get(XpromoUtil.getXpromoUserIdKey()), locale);
	}

	private static CrossPromoGame fromDetails(Context context, JSONObject details) throws JSONException {
		CrossPromoGame promoted = new CrossPromoGame();
		// The four getString keys are required, so a missing one throws and no game is picked;
		// optString fields become "" when absent.
		promoted.dealId = details.getString("id");
		promoted.id = details.getString("cross_promo_game_id");
		promoted.action = details.getString("complete_action");
		promoted.encodedRewards = details.optString("encoded_rewards");
		promoted.packageName = details.getString("package_name");
		promoted.gameName = details.optString("game_name");
		promoted.popupTitle = details.optString("popup_title");
		promoted.offerText = details.optString("offer_text");
		promoted.resourceImage = details.optString("resource_image");
		promoted.gameNameImage = details.optString("game_name_image");
		promoted.announcerImage = details.optString("announcer_image");
		promoted.thanksTitle = details.optString("thanks_title");
		promoted.thanksText = details.optString("thanks_text");
		promoted.installLink = details.optString("install_link");
		promoted.gameState = AccessOtherGame.isPackageInstalled(context, promoted.packageName)
				? XpromoGameState.INSTALLED : XpromoGameState.UNINSTALLED;
		return promoted;
	}

	/** Counts one more showing of this game's offer, kept in the user preferences. */
	public static void increaseImpressionCount(CrossPromoGame game) {
		UserPreference prefs = User.getUserPreferences();
		String key = IMPRESSION_COUNT_KEY + game.id;
		// A missing count starts from "0"; e.g. stored "4" becomes "5".
		prefs.put(key, String.valueOf(Integer.parseInt(prefs.getString(key, "0")) + 1));
	}

	public static void setLastXPromoCampaignTime() {
		User.getUserPreferences().put(XpromoUtil.getLastXpromoCampaignTimeKey(), String.valueOf(System.currentTimeMillis()));
	}
}
