package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An asset that a slot payout can give, by the key that the payout holds as its quantity.
 */
@DatabaseTable(tableName = "slot_assets")
public class SlotAsset {
	@DatabaseField(id = true, columnName = "slot_asset_id")
	public int id;

	@DatabaseField(columnName = "asset_id")
	public String asset;
}
