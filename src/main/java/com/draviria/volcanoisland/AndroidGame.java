package com.draviria.volcanoisland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.draviria.animaltown.IDeviceApp;
import com.draviria.animaltown.IIntentSender;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;

/**
 * The Android activity of the game: it builds the platform pieces and starts the game.
 */
public class AndroidGame extends AndroidApplication implements IDeviceApp, IIntentSender {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidUserPreference.getInstance(true, this);
		GenericDbHelper.getHelper(this, GenericDbHelper.DbType.GAME_DB);
		initialize(new KiwiGame(this, this), new AndroidApplicationConfiguration());
	}

	/** True once the game has loaded the user. */
	public static boolean isUserDataInitialized() {
		return User.isLoaded();
	}

	@Override
	public Object getContextObject() {
		return this;
	}

	@Override
	public void launchUri(final String uri) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
			}
		});
	}
}
