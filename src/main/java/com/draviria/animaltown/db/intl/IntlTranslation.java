package com.draviria.animaltown.db.intl;

import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.intl.IntlUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 * A text of the game in one language.
 */
@DatabaseTable(tableName = "intl_translations")
public class IntlTranslation {

	@DatabaseField(columnName = "intl_translation_id", id = true)
	public int id;

	@DatabaseField(columnName = "translation_key")
	public String translationKey;

	@DatabaseField(columnName = "locale")
	public String locale;

	@DatabaseField(columnName = "english_text")
	public String englishText;

	@DatabaseField(columnName = "translation")
	public String translation;

	/** The translation of a text key for the current locale; null when there is none. */
	public static String getTranslationID(String key) {
		IntlTranslation row = find("translation_key", key);
		return row == null ? null : row.translation;
	}

	/** The translation of an English text for the current locale; the text itself when there is none. */
	public static String getTranslation(String text) {
		IntlTranslation row = find("english_text", text);
		return row == null ? text : row.translation;
	}

	private static IntlTranslation find(String column, String value) {
		try {
			Dao<IntlTranslation, Integer> dao = GenericDbHelper.getHelper(GenericDbHelper.DbType.GAME_DB).getDao(IntlTranslation.class);
			return dao.queryBuilder().where().eq(column, new SelectArg(value))
					.and().eq("locale", new SelectArg(IntlUtils.LOCALE)).queryForFirst();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
