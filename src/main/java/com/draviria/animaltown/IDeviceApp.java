package com.draviria.animaltown;

import com.draviria.adnetwork.AdPlacement;
import com.draviria.animaltown.db.support.GenericDbHelper;

/**
 * The device side of the game: what the platform that runs it provides.
 */
public interface IDeviceApp {
	/** The platform's context (on Android, the Activity). */
	Object getContextObject();

	/** Asks the ad network for an ad at that place. */
	void fetchAd(AdPlacement placement);

	/** The database helper, for a holder that uses it for a while. */
	GenericDbHelper getTempHelper(GenericDbHelper.DbType dbType, Class<?> holder);

	/** The holder is done with the database helper. */
	void releaseTempHelper(GenericDbHelper.DbType dbType, Class<?> holder);
}
