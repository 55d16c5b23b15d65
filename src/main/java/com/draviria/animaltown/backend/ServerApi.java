package com.draviria.animaltown.backend;

import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.backend.ServerNotifier;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the game's actions to the game server in the background; a failed send is logged and the
 * game goes on.
 */
public class ServerApi {

	private static void send(ServerAction action, String... params) {
		StringBuilder url = new StringBuilder(ServerConfig.SERVER_BASE_URL).append('/').append(action.getPath())
				.append("?user_id=").append(encode(User.getUserId()));
		for (int i = 0; i + 1 < params.length; i += 2) {
			url.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
		}
		new ServerNotifier().execute(new String[]{url.toString()});
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A purchase of the plan that the store did not complete, and why. */
	public static void takeAction(ServerAction action, Plan plan, String orderId, String reason, String receipt, String apiTag, boolean inApp) {
		send(action, "plan_id", plan == null ? null : plan.id, "order_id", orderId, "reason", reason, "receipt", receipt,
				"api_tag", apiTag, "in_app", String.valueOf(inApp));
	}

	/** The player took up (or turned down) a promoted game's offer in this, its source game. */
	public static void takeAction(ServerAction action, String email, String deviceId, String targetGameId, String xpromoAction, String encodedRewards) {
		send(action, "email", email, "device_id", deviceId, "target_game_id", targetGameId, "action", xpromoAction, "resources", encodedRewards);
	}

	/** Keeps a user preference on the server too, so it holds across devices. */
	public static void addUserPreferencesOnServer(String key, String value, boolean overwrite) {
		send(ServerAction.USER_PREFERENCES, "key", key, "value", value, "overwrite", String.valueOf(overwrite));
	}

	/** A spin of a slot machine: the wager, the reward and the resulting resource changes. */
	public static void takeAction(ServerAction action, SlotMachine slotMachine, int wager, Resource reward, int quantity,
								  Map<Resource, Integer> resourceDiff) {
		send(action, "slot_machine_id", String.valueOf(slotMachine.id), "wager", String.valueOf(wager),
				"reward", reward.name().toLowerCase(), "quantity", String.valueOf(quantity), "resources", String.valueOf(resourceDiff));
	}
}
