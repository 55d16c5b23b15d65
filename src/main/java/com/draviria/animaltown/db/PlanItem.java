package com.draviria.animaltown.db;

import com.draviria.animaltown.db.support.AssetHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One item of a plan: a resource or an asset, and its quantity.
 */
@DatabaseTable(tableName = "plan_items")
public class PlanItem {
	@DatabaseField(id = true, columnName = "plan_item_id")
	public int id;

	@DatabaseField(columnName = "plan_id")
	public String planId;

	@DatabaseField(columnName = "item_id")
	public String itemId;

	@DatabaseField
	public int quantity;

	/** The item's resource, or null when the item is not a resource. */
	public DbResource getDBResource() {
		return DbResource.isResource(itemId) ? DbResource.findById(itemId) : null;
	}

	public int getOriginalQuantity() {
		return quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	/** The item: its DbResource, or its Asset when it is not a resource. */
	public Object getItem() {
		return DbResource.isResource(itemId) ? DbResource.findById(itemId) : AssetHelper.getAsset(itemId);
	}
}
