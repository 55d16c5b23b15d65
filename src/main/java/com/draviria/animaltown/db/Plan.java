package com.draviria.animaltown.db;

import com.draviria.animaltown.db.support.AssetHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * A bundle of items sold or given together.
 */
@DatabaseTable(tableName = "plans")
public class Plan {
	@DatabaseField(id = true, columnName = "plan_id")
	public String id;

	@DatabaseField
	public String name;

	public List<PlanItem> getPlanItems() {
		return AssetHelper.getPlanItems(id);
	}
}
