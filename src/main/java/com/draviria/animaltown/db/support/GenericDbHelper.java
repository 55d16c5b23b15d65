package com.draviria.animaltown.db.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The game's databases over Android SQLite. A database is made, on first open, from its schema and
 * seed file in the game's assets (SQL statements, each ending with ';' at the end of a line).
 */
public class GenericDbHelper extends OrmLiteSqliteOpenHelper {
	private static final int DATABASE_VERSION = 1;
	private static final Map<DbType, GenericDbHelper> helpers = new EnumMap<DbType, GenericDbHelper>(DbType.class);

	public enum DbType {
		GAME_DB("game.db", "db/game_db.sql");

		final String fileName;
		final String schemaAsset;

		DbType(String fileName, String schemaAsset) {
			this.fileName = fileName;
			this.schemaAsset = schemaAsset;
		}
	}

	private final Context context;
	private final DbType type;

	private GenericDbHelper(Context context, DbType type) {
		super(context, type.fileName, null, DATABASE_VERSION);
		this.context = context;
		this.type = type;
	}

	/** The helper of that database for the context's application, made on first use. */
	public static synchronized GenericDbHelper getHelper(Context context, DbType type) {
		GenericDbHelper helper = helpers.get(type);
		if (helper == null || helper.context != context.getApplicationContext()) {
			helper = new GenericDbHelper(context.getApplicationContext(), type);
			helpers.put(type, helper);
		}
		return helper;
	}

	/** The helper of that database, once the game has made it. */
	public static synchronized GenericDbHelper getHelper(DbType type) {
		return helpers.get(type);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try (InputStream in = context.getAssets().open(type.schemaAsset)) {
			Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*(\\n|$)");
			while (statements.hasNext()) {
				String statement = statements.next().replaceAll("(?m)^--.*$", "").trim();
				if (!statement.isEmpty()) {
					database.execSQL(statement);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + type.schemaAsset, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
}
