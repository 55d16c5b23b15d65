/*
 * Maps a row of the popup_definitions table to a popup's name, title, description and announcer
 * image name.
 */
package com.draviria.animaltown.db;

import com.draviria.animaltown.db.support.AssetHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The texts and images of a popup that the data defines.
 */
@DatabaseTable(tableName = "popup_definitions")
public class PopupDefinition {
	@DatabaseField(id = true, columnName = "popup_definition_id")
	public int id;

	@DatabaseField
	public String name;

	@DatabaseField
	public String title;

	@DatabaseField
	public String description;

	@DatabaseField(columnName = "announcer_image")
	public String announcerImage;

	/**
	 * Passes only the name to AssetHelper's two-argument getInstance, naming no column, unlike the
	 * three-argument lookups elsewhere.
	 */
	public static PopupDefinition queryByName(String name) {
		return AssetHelper.getInstance(PopupDefinition.class, name);
	}
}
