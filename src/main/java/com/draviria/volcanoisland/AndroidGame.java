package com.draviria.volcanoisland;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradetro.promotion.XpromoUtil;
import com.draviria.adnetwork.AdPlacement;
import com.draviria.animaltown.IDeviceApp;
import com.draviria.animaltown.IIntentSender;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.billing.ApplicationBillingManager;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;
import com.draviria.intl.IntlUtils;

/**
 * The Android activity of the game: it builds the platform pieces and starts the game.
 */
public class AndroidGame extends AndroidApplication implements IDeviceApp, IIntentSender {

	/** Hands each app installed on the device to the cross-promotion, which reports a promoted game's install. */
	private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			XpromoUtil.handleThirdPartyAppInstall(context, intent.getData().getSchemeSpecificPart(),
					ServerConfig.SERVER_BASE_URL, ServerConfig.SERVER_BASE_URL);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntlUtils.LOCALE = getResources().getConfiguration().locale.getLanguage();
		AndroidUserPreference.getInstance(true, this);
		GenericDbHelper.getHelper(this, GenericDbHelper.DbType.GAME_DB);
		KiwiGame.appBillingManager = ApplicationBillingManager.getInstance();
		KiwiGame.appBillingManager.onActivityCreate(this, new Handler(Looper.getMainLooper()));
		initialize(new KiwiGame(this, this), new AndroidApplicationConfiguration());
		IntentFilter installs = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		installs.addDataScheme("package");
		registerReceiver(installReceiver, installs);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(installReceiver);
		KiwiGame.appBillingManager.onActivityDestroy();
	}

	/** True once the game has loaded the user. */
	public static boolean isUserDataInitialized() {
		return User.isLoaded();
	}

	@Override
	public Object getContextObject() {
		return this;
	}

	/** The ad network is not part of this build: the request is logged. */
	@Override
	public void fetchAd(AdPlacement placement) {
		Log.i("Ads", "fetchAd " + placement);
	}

	@Override
	public GenericDbHelper getTempHelper(GenericDbHelper.DbType dbType, Class<?> holder) {
		return GenericDbHelper.getHelper(this, dbType);
	}

	/** The game keeps its database open while it runs, so nothing is closed here. */
	@Override
	public void releaseTempHelper(GenericDbHelper.DbType dbType, Class<?> holder) {
	}

	@Override
	public void launchPackage(final String packageName) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
			}
		});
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
