package com.draviria.animaltown;

import com.draviria.animaltown.user.UserAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the player's assets on the map (the map is not part of this build).
 */
public class UserAssetRenderer {
	/** The lost cargo chests that lie on the island. */
	public static List<UserAsset> lostCargoAssetList = new ArrayList<UserAsset>();
}
