package com.draviria.social.facebook;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class FacebookUtility {
	private static final Uri ATTRIBUTION_ID_CONTENT_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
	private static final String ATTRIBUTION_ID_COLUMN_NAME = "aid";

	/**
	 * Asks the Facebook app's attribution provider; null when the app (or its id) is not there.
	 */
	public static String getAttributionId(ContentResolver contentResolver) {
		Cursor c = contentResolver.query(ATTRIBUTION_ID_CONTENT_URI, new String[]{ATTRIBUTION_ID_COLUMN_NAME}, null, null, null);
		if (c == null) {
			return null;
		}
		try {
			return c.moveToFirst() ? c.getString(c.getColumnIndex(ATTRIBUTION_ID_COLUMN_NAME)) : null;
		} finally {
			c.close();
		}
	}
}
