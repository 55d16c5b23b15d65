/*
 * Maps ORMLite rows of table segmentation_category_based_decision. Each row holds a user category,
 * row, column, value and exit-category strings, a float factor, an integer active flag, a
 * duration, a stable name and a start day. Extending BaseDaoEnabled lets a row save or refresh
 * itself once a DAO is attached.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "segmentation_category_based_decision")
public class SegmentationCategoryBasedDecision extends
        BaseDaoEnabled<SegmentationCategoryBasedDecision, Integer> {

    /**
     * id = true, not generatedId, so the caller must assign the key.
     */
    @DatabaseField(columnName = "segmentation_category_based_decision_id", id = true)
    public int id;

    @DatabaseField(columnName = "user_category")
    public String userCategory;

    /**
     * No columnName is given, so the column is named after the field.
     */
    @DatabaseField()
    public String row;

    @DatabaseField()
    public String column;

    @DatabaseField()
    public String value;

    @DatabaseField(columnName = "exit_category")
    public String exitCategory;

    @DatabaseField(columnName = "multiplication_factor")
    public float multiplicationFactor;

    @DatabaseField(columnName = "is_active")
    public int isActive;

    @DatabaseField(columnName = "segment_duration")
    public int segmentDuration;

    @DatabaseField(columnName = "stable_name")
    public String stableName;

    @DatabaseField(columnName = "start_on_day")
    public int startOnDay;
}
