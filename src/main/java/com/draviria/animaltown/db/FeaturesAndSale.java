package com.draviria.animaltown.db;

import com.draviria.animaltown.db.support.AssetHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.Map;

/**
 * A feature or sale of the game, live between its start and end times (epoch seconds, as text).
 */
@DatabaseTable(tableName = "features_and_sale")
public class FeaturesAndSale {
	@DatabaseField(id = true, columnName = "features_and_sale_id")
	public int id;

	@DatabaseField(columnName = "feature_name")
	public String featureName;

	@DatabaseField(columnName = "extra_info")
	public String extraInfo;

	@DatabaseField(columnName = "extra_info2")
	public String extraInfo2;

	@DatabaseField
	public String reward;

	@DatabaseField(columnName = "is_payer")
	public int isPayer;

	@DatabaseField(columnName = "start_time")
	public String startTime;

	@DatabaseField(columnName = "end_time")
	public String endTime;

	/** Further settings, "key=value" pairs separated by ';'. */
	@DatabaseField
	public String props;

	public static FeaturesAndSale getFeaturesAndSale(String featureName) {
		return AssetHelper.getInstance(FeaturesAndSale.class, "feature_name", featureName);
	}

	/** Tells one run of the feature from another: its start and end times. */
	public String getInstanceId() {
		return startTime + endTime;
	}

	/** True between the start and end times (epoch seconds). */
	public boolean isLive(long now) {
		return Long.parseLong(startTime) <= now && now < Long.parseLong(endTime);
	}

	public Map<String, String> getPropMap() {
		Map<String, String> propMap = new HashMap<String, String>();
		if (props != null) {
			for (String prop : props.split(";")) {
				String[] keyValue = prop.split("=", 2);
				if (keyValue.length == 2) {
					propMap.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}
		}
		return propMap;
	}
}
