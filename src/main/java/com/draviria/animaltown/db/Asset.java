package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An item that can be placed on the island.
 */
@DatabaseTable(tableName = "assets")
public class Asset {
	@DatabaseField(id = true, columnName = "asset_id")
	public String id;

	@DatabaseField
	public String name;
}
