/*
 * Holds pipe-delimited user and throttle strings plus endpoint URLs derived from one server base
 * URL. The constructor builds the URLs. createPreferencesData then splits userDataPipes, writes
 * combined strings into static fields of KiwiPromotion, initialises the library and logs an init
 * event. It swallows every exception and prints a trace only in debug mode.
 */
package com.bradetro.promotion;

import android.content.Context;
import android.content.SharedPreferences;

import com.draviria.Log.LOG_LEVEL;
import com.draviria.events.EventManager;
import com.draviria.util.Utilities;

/**
 * This class is used to store the basic bundle data that will be required to initialize all the parameters that are required by the
 * Kiwi promotion library.
 * 
 */
class BundleData {
	
	String userDataPipes;
	String throttlePipes;
	String customRClassName;
	/**
	 * The constructor fills this from serverBaseUrl.
	 */
	String validityCheckUrl; // built from the server base url in the constructor
	String geoUrl;
	String sendEventUrl;
	String activeApplogSendUrl;
	int timeLimitForAppLogSend;
	
	public BundleData(String userDataPipes, String throttlePipes, String serverBaseUrl, boolean sendAppLogs, int timeLimitForAppLogSend, int showAdTime,int checkUpdateTime,String customRClassName)
	{
		this.throttlePipes ="";
		this.userDataPipes="";
		this.sendEventUrl ="";
		this.activeApplogSendUrl = null;
		this.customRClassName = "";
		this.geoUrl ="";
		this.validityCheckUrl="";
		this.timeLimitForAppLogSend = 0;
		
		this.throttlePipes=throttlePipes;
		this.userDataPipes=userDataPipes;
		this.geoUrl=serverBaseUrl+"/geo";
		// Ends at "user_id=", so an id value can be appended directly.
		this.validityCheckUrl=serverBaseUrl+"xpromo/show_ad_valid?user_id=";
		this.sendEventUrl = ContentHelper.getEventsUrl(serverBaseUrl);
		// With sendAppLogs false this stays null, and string concatenation later writes it as the
		// text "null" into userDataPipes.
		this.activeApplogSendUrl =  sendAppLogs ? ContentHelper.getAppLogsUrl(serverBaseUrl) : null;
		this.customRClassName=customRClassName;
		this.timeLimitForAppLogSend = timeLimitForAppLogSend;
	}
	public boolean shouldOverwriteThrottleParams()
	{
		return false;
	}
	public void createPreferencesData(Context app, SharedPreferences prefs) 
	{
		try{
		   // shouldOverwriteThrottleParams returns false, so throttlePipes is always cleared at
		   // this point.
		   if(!shouldOverwriteThrottleParams())
		   {
			throttlePipes=null;
		   }
		   
			// The pipe is escaped because split takes a regex. For example, "u1|1|Pixel|abc|src"
			// yields five keys, and keys[4] is "src". Trailing empty fields are dropped, so
			// "u1|1|Pixel|abc|" yields four keys, and keys[4] throws into the catch.
			String []keys = userDataPipes.split("\\|");
			String userId = keys[0];
			String isPayer = keys[1];
			String deviceName = keys[2];
			String deviceId = keys[3];
			String currentAppVersion = Utilities.getAppVersion(app);
			String packageName = app.getApplicationContext().getPackageName();
			// Ten fields: userId, isPayer, deviceName, deviceId, app version, package, events URL,
			// keys[4], app-log URL and geo URL. If a later step fails, this static value stays
			// written.
			KiwiPromotion.userDataPipes = userId + "|" + isPayer + "|" + deviceName + "|" + deviceId + "|" + currentAppVersion + "|" + packageName+"|"+this.sendEventUrl+"|"+keys[4]+"|"+this.activeApplogSendUrl+"|"+this.geoUrl;
			KiwiPromotion.deviceDataPipes = Utilities.getDeviceId(app)+"|"+Utilities.getDeviceManufacturerDetails()+"|"+Utilities.getDeviceModel()+"|"+Utilities.getAndroidID(app)+"|"+Utilities.getSdkVersion();
			
				Utilities.initializeKiwiLibrary(sendEventUrl, userId,currentAppVersion, packageName, false, LOG_LEVEL.LOG_LVL1, isPayer, true, null);
			// The preference defaults to true when absent, so turnOff is false unless ads were
			// explicitly turned off.
			boolean turnOff = !prefs.getBoolean("turn_on_xpromo_ads", true);
			
			EventManager.logXPromoEvent("xpromo_service_init", userId, keys[4], app.getApplicationContext().getPackageName(),"", keys[2], "", Utilities.getAppVersion(app), 
					                    keys[1], Utilities.getDeviceId(app), ""+ Utilities.getSdkVersion(), Utilities.getDeviceModel(), Utilities.getDeviceManufacturerDetails(), keys[3], 
					                    Utilities.getAndroidID(app),-1, -1, "", "", -1, -1, -1, -1, -1, "", -1, -1, -1, -1, -1, -1, "", turnOff, 0,KiwiPromotion.getNumUserTargetApps(prefs),"");
			
		}
		catch(Exception e)
		{
			if(KiwiPromotion.debug)
			{
				ContentHelper.addDebugLogs("Kiwi Promotion init : Bundle creation failed due to following reason");
				e.printStackTrace();
			}
		}
	}
}
