/*
 * Maps a row of slot_payouts, one possible outcome of a slot machine, and turns it into an
 * on-screen reward. The reward string picks the kind: a name accepted by DbResource.isResource is
 * a resource paid out in quantity, "ISO" is an asset whose slot-asset key is held in quantity, and
 * "plan" is only tested. showReward logs the outcome through User and queues a popup in the shared
 * PopupGroup, checking for a resource before an asset.
 */
package com.draviria.animaltown.db.minigame;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Reward;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;
import com.draviria.animaltown.ui.AssetRewardPopup;
import com.draviria.animaltown.ui.GenericPopupBoth;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.popup.PopupGroup;

@DatabaseTable(tableName = "slot_payouts")
public class SlotPayout extends VerifiableDaoEnabled<SlotPayout, Integer>{
	@DatabaseField(id=true, columnName="slot_payout_id")
	public int id;
	
	/**
	 * As an ORMLite foreign field, only the machine's id is filled when the payout is loaded,
	 * unless the machine is refreshed.
	 */
	@DatabaseField(columnName="slot_machine_id", foreign=true)
	public SlotMachine slotMachine;
	
	@DatabaseField
	public float probablity;
		
	@DatabaseField
	public String reward;
	
	@DatabaseField
	public int quantity;
	
	@DatabaseField
	public String type;
	
	@Override
	public String getMD5HashString() {
		// A missing machine adds 0 in place of its id.
		return (id + (slotMachine == null ? 0 : slotMachine.id) + probablity + reward + quantity);
	}


	public boolean isResource() {
		return DbResource.isResource(reward);
	}
	
	public DbResource.Resource getResource() {
		if (isResource())
			return DbResource.Resource.valueOf(StringUtils.toUpperCase(reward));
		return null;
	}
	
	public boolean isAsset() {
		return reward.equals("ISO");
	}
	
	public boolean isPlan() {
		return reward.equals("plan");
	}
	
	
	public Asset getAsset() {
		if (isAsset()) {
			// For assets, quantity is not an amount but the key into the slot-asset table, which
			// names the asset to load.
			return AssetHelper.getAsset(AssetHelper.getSlotAsset(quantity).asset);
		}
		return null;
	}
	
	public static void showReward(String gameName, SlotPayout slotPayout, WidgetId resourceWidgetId, WidgetId assetWidgetId, String source, PopUp parentPopup, String slotMachineId) {
		// Rewards that are neither a resource nor an asset, such as plans, produce no log entry
		// and no popup.
		if (slotPayout.isResource()) {
			User.logGenericEvent(gameName, slotPayout.reward, "resource", gameName, gameName, null, slotPayout.quantity, null);
			// The popup layout is looked up by the widget id's name; without one the event is
			// still logged but no popup is shown.
			PopupDefinition definition = AssetHelper.getInstance(PopupDefinition.class, resourceWidgetId.name());
			if (definition != null) {
				GenericPopupBoth resourcePopup = new GenericPopupBoth(resourceWidgetId, source);
				resourcePopup.miniGame = gameName;
				resourcePopup.reward = new Reward();
				resourcePopup.reward.itemId = slotPayout.reward;
				resourcePopup.reward.quantity = slotPayout.quantity;
				resourcePopup.miniGameId = slotMachineId;
				resourcePopup.initData(definition);
				PopupGroup.getInstance().addPopUp(resourcePopup);
			}
		} else if (slotPayout.isAsset()) {
			Asset asset = AssetHelper.getAsset(AssetHelper.getSlotAsset(slotPayout.quantity).asset);
			// Asset rewards are logged as a single unit under source plus "_reward", with the
			// machine id as the detail.
			User.logGenericEvent(source+"_reward", asset.id, "asset", source, slotMachineId, null, 1, null);
			AssetRewardPopup assetPopup = AssetRewardPopup.getInstance(assetWidgetId, asset, null, AssetHelper.getInstance(PopupDefinition.class, assetWidgetId.name()), parentPopup);
			PopupGroup.getInstance().addPopUp(assetPopup);
		}
	}
	
}
