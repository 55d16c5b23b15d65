/*
 * Wraps each image of the game's UI, found under the ui/common/ folder, as a TextureAsset and
 * exposes its width and height. The public constants are built once, when the class is first used,
 * by passing a file name to ui, which adds the folder in front of it.
 */
package com.draviria.animaltown.assets;

import com.draviria.core.assets.TextureAsset;

/**
 * The images of the game's UI.
 */
public class UiAsset {
	/**
	 * Prefixed to every file name in ui: CLOSE_BUTTON loads "ui/common/close_button.png". A file
	 * name with its own subfolder, such as "sale/x.png", would also load from under ui/common/.
	 */
	private static final String UI_FOLDER = "ui/common/";

	/**
	 * Each constant calls TextureAsset.get at class load, with false as its second argument, the
	 * same for every image here.
	 */
	public static final UiAsset BACKGROUND_LARGE = ui("background_large.png");
	public static final UiAsset BACKGROUND_WINDOW_BROWN = ui("background_window_brown.png");
	public static final UiAsset CLOSE_BUTTON = ui("close_button.png");
	public static final UiAsset BUTTON_MID = ui("button_mid.png");
	public static final UiAsset BACKGROUND_FULLSCREEN = ui("background_fullscreen.png");
	public static final UiAsset SHOP_SCROLL_WINDOW = ui("shop_scroll_window.png");
	public static final UiAsset BUTTON_MEDIUM_LARGE = ui("button_medium_large.png");
	public static final UiAsset INFO_HUD_ICON = ui("info_hud_icon.png");
	/**
	 * Slot images come in sets named by kind: silver, gold and axe appear in every set, while ray,
	 * cheer and energy each appear in only some.
	 */
	public static final UiAsset SLOT_REEL_BG = ui("slot_reel_bg.png");
	public static final UiAsset SILVER_SPIN_BG = ui("silver_spin_bg.png");
	public static final UiAsset GOLD_SPIN_BG = ui("gold_spin_bg.png");
	public static final UiAsset AXE_SPIN_BG = ui("axe_spin_bg.png");
	public static final UiAsset RAY_SPIN_BG = ui("ray_spin_bg.png");
	public static final UiAsset SLOTS_PAYOUT_BG = ui("slots_payout_bg.png");
	/**
	 * There is a padded chest for cheer but no plain chest for it.
	 */
	public static final UiAsset SILVER_SLOT_CHEST_PADDED = ui("silver_slot_chest_padded.png");
	public static final UiAsset GOLD_SLOT_CHEST_PADDED = ui("gold_slot_chest_padded.png");
	public static final UiAsset AXE_SLOT_CHEST_PADDED = ui("axe_slot_chest_padded.png");
	public static final UiAsset CHEER_SLOT_CHEST_PADDED = ui("cheer_slot_chest_padded.png");
	public static final UiAsset SILVER_SLOT_CHEST = ui("silver_slot_chest.png");
	public static final UiAsset GOLD_SLOT_CHEST = ui("gold_slot_chest.png");
	public static final UiAsset AXE_SLOT_CHEST = ui("axe_slot_chest.png");
	public static final UiAsset MAX_PRIZE_ICON = ui("max_prize_icon.png");
	public static final UiAsset YOU_WON_ICON = ui("you_won_icon.png");
	public static final UiAsset SILVER_SPIN_NOW_ICON = ui("silver_spin_now_icon.png");
	public static final UiAsset GOLD_SPIN_NOW_ICON = ui("gold_spin_now_icon.png");
	public static final UiAsset AXE_SPIN_NOW_ICON = ui("axe_spin_now_icon.png");
	public static final UiAsset SILVER_REWARD_ICON = ui("silver_reward_icon.png");
	public static final UiAsset GOLD_REWARD_ICON = ui("gold_reward_icon.png");
	public static final UiAsset AXE_REWARD_ICON = ui("axe_reward_icon.png");
	public static final UiAsset CHEER_REWARD_ICON = ui("cheer_reward_icon.png");
	public static final UiAsset ENERGY_REWARD_ICON = ui("energy_reward_icon.png");
	public static final UiAsset SPIN_BUTTON = ui("spin_button.png");
	public static final UiAsset SLOT_BG = ui("slot_bg.png");
	/**
	 * The grayed-out button is its own file, not a tint of BUTTON_XLARGE.
	 */
	public static final UiAsset BUTTON_XLARGE = ui("button_xlarge.png");
	public static final UiAsset BUTTON_XLARGE_GRAYOUT = ui("button_xlarge_grayout.png");
	public static final UiAsset FADED_BG = ui("faded_bg.png");
	public static final UiAsset SLOT_ANNOUNCER = ui("slot_announcer.png");
	public static final UiAsset BACKGROUND_MEDIUM = ui("background_medium.png");
	public static final UiAsset CLOSE_BUTTON_SMALL = ui("close_button_small.png");
	public static final UiAsset BACKGROUND_WINDOW_BROWN_MEDIUM_2 = ui("background_window_brown_medium_2.png");
	public static final UiAsset BACKGROUND_WINDOW_BROWN_MEDIUM_3 = ui("background_window_brown_medium_3.png");
	public static final UiAsset NOT_ENOUGH_HAPPINESS_ANNOUNCER = ui("not_enough_happiness_announcer.png");
	public static final UiAsset GO_TO_RESOURCES_SHOP_BUTTON = ui("go_to_resources_shop_button.png");
	public static final UiAsset LOST_CARGO_REWARD_INSET = ui("lost_cargo_reward_inset.png");
	public static final UiAsset GOLDEN_SEED_REWARD_GLOW = ui("golden_seed_reward_glow.png");
	public static final UiAsset INSET_NINE_PATCH_IMAGE = ui("inset_nine_patch_image.png");
	public static final UiAsset MYSTERY_GIFT = ui("mystery_gift.png");
	public static final UiAsset SALE_BUBBLE1 = ui("sale_bubble1.png");
	public static final UiAsset SALE_CROSS_MARK2 = ui("sale_cross_mark2.png");
	public static final UiAsset SALE_TIMER_LARGE = ui("sale_timer_large.png");
	public static final UiAsset SALE_HUD_ICON = ui("sale_hud_icon.png");

	/**
	 * Set once in the constructor; width and height are read from it on each call.
	 */
	private final TextureAsset asset;

	/**
	 * Public, so other code can wrap a TextureAsset from any folder, not only ui/common/.
	 */
	public UiAsset(TextureAsset asset) {
		this.asset = asset;
	}

	/**
	 * Private, so new constants go through ui and the folder prefix and the false flag stay the
	 * same for all of them.
	 */
	private static UiAsset ui(String fileName) {
		return new UiAsset(TextureAsset.get(UI_FOLDER + fileName, false));
	}

	public TextureAsset getAsset() {
		return asset;
	}

	/**
	 * Both sizes come from the TextureAsset on each call; nothing is cached here.
	 */
	public int getWidth() {
		return asset.getWidth();
	}

	public int getHeight() {
		return asset.getHeight();
	}
}
