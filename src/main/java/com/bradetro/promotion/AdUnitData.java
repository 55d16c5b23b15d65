/*
 * Parses one ad row from a string array into public fields, builds the store link for the ad,
 * locates its cached icon file and filters ads by country. Icon state is shared by all instances
 * through static sets. asyncDownload queues a fetch on a two-thread pool and, on success, records
 * the URL in downloadedIcons. isIconAvailable reports true only when that set has the URL and the
 * file at getAdUnitIconPath exists. That path depends on iconFileDir being set first.
 */
package com.bradetro.promotion;

import com.draviria.backend.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class mainly stores the details of the individual ads present in the dashboard with properties like title,
 * install text, image url as well as the countries in which the ad is shown.
 * 
 */
public class AdUnitData {
	public int unitId;
	public String adTitle;
	public String adInstallText;
	public String adReengageText;
	public String adMarketUrl;// Direct/Different market link type. DEFAULT URL is composed in runtime
	public String adImageUrl;
	public String countries;
	public adSize size;
	public int probability;
	public int promoGameId;
	public static String iconFileDir;

	private final static ExecutorService iconDownloader = Executors.newFixedThreadPool(2);
	private final static Set<String> downloadedIcons = new HashSet<String>();
	private final static Set<String> ongoingDownloads = new HashSet<String>();

	/**
	 * Synchronized on the class, so the check-and-add on ongoingDownloads cannot let two callers
	 * queue the same URL. Extra requests wait in the pool's queue, with at most two running at
	 * once.
	 */
	private static synchronized void asyncDownload(final String url, final String localFileName, final int timeOut) {
		if (!ongoingDownloads.contains(url)) {
			ongoingDownloads.add(url);
			Runnable downloadRequest = new Runnable() {
				@Override
				public void run() {
					boolean downloadError = true;
					try {
						// A false result means success, so only then is the URL marked as
						// downloaded.
						downloadError = ContentHelper.downloadFromUrl(url, localFileName, timeOut);
						if (KiwiPromotion.debug)
							System.out.println("Downloading the icon from " + url + " to the PATH " + localFileName
							+ " RETURNED downloadError as " + downloadError);
						if (!downloadError) {
							downloadedIcons.add(url);
							if (KiwiPromotion.debug)
								System.out.println("Downloaded the icon from " + url + " to the PATH " + localFileName);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Runs after success, failure or exception alike, so a failed URL can be
					// queued again by a later call.
					ongoingDownloads.remove(url);
				}
			};
			iconDownloader.execute(downloadRequest);
		}
	}
	public String getMarketUrl(String promoGamePackName, String targetGamePackName, String hostPackageName, String hostActualUtmSource)
	{
			// A null adMarketUrl throws NullPointerException here. Only an empty value or
			// "DEFAULT" gets a composed link.
			if(adMarketUrl.equals("") || "DEFAULT".equals(adMarketUrl))	
			{
				// The referrer value is percent-encoded, with %3D for '=' and %26 for '&', so it
				// travels as one query parameter. unitId appears twice, as utm_content and as
				// ad_unit_id.
				return "market://details?id="+promoGamePackName+"&referrer=" +
					   "utm_source%3Dkiwi_xpromo%26" +
					   "utm_campaign%3D"+targetGamePackName+"%26"+
					   "utm_medium%3D"+hostPackageName+"%26"+
					   "utm_content%3D"+unitId+"%26"+
					   "utm_term%3D"+hostActualUtmSource+"%26ad_unit_id%3D"+unitId;
			}
			else
			{
				return adMarketUrl;
			}
			
	}

/**
 * Needs at least 11 elements and numeric values at indexes 0, 6 and 7, or it throws. Index 1 is
 * skipped.
 */
public AdUnitData (String[] adUnitData) {
	this.unitId = Integer.parseInt(adUnitData[0]);
	this.adTitle = adUnitData[2];
	this.adInstallText = adUnitData[3];
	this.adReengageText = adUnitData[4];
	size = adSize.SMALL;
	String sizeS = adUnitData[5];
	// Only these three spellings give LARGE. Anything else, including "medium", stays SMALL.
	if("large".equals(sizeS)
	  || "LARGE".equals(sizeS)
	  || "L".equals(sizeS))size = adSize.LARGE;
	this.probability = Integer.parseInt(adUnitData[6]) * Integer.parseInt(adUnitData[7]);
	// Integer division of the product, e.g. 50*30=1500 gives 15, while 7*10=70 gives 0.
	this.probability = this.probability / 100;
	this.adMarketUrl = adUnitData[8];
	adImageUrl = adUnitData[9];
	countries = adUnitData[10];
}

public String getAdUnitIconPath(){
	try {
		// The file name is the hash of the image URL, grouped in a folder per promoGameId. Any
		// exception from hashing makes the method return null.
		String iconMd5Hash = Utility.getMD5(this.adImageUrl);
		return iconFileDir + File.separator + this.promoGameId + File.separator + iconMd5Hash;
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	return null;
}

public boolean isIconAvailable (){
	boolean retVal = false;
	// Checking the in-memory set first avoids a file-system check for icons never downloaded in
	// this process.
	if (downloadedIcons.contains(this.adImageUrl)) {
		String iconPath = getAdUnitIconPath();
		retVal = (new File(iconPath)).exists();
		if (KiwiPromotion.debug)
		System.out.println("iconPath "+iconPath+" presence check returned "+retVal);
	}
	return retVal;
}

public void initIconDownload () {
}

public boolean satisfyCountryCondition(String countryCode){
		// Null, blank or any value containing "ALL" matches every country. Otherwise it is a
		// case-sensitive substring test, e.g. "US,GB" matches "US".
		return countries == null ? true : ( countries.contains("ALL") || countries.trim().equals("") ) ? true : countries.contains(countryCode);
	}
	
/**
 * Returns a new list in the input order and leaves adList unchanged.
 */
public static List <AdUnitData> filterAdUnits(List <AdUnitData> adList, String countryCode) {
		List <AdUnitData> filteredList = new ArrayList<AdUnitData>(); 
		for (AdUnitData ad : adList) {
			if (ad.satisfyCountryCondition(countryCode))
				filteredList.add(ad);
			else {
				if(KiwiPromotion.debug) System.out.println("Ignoring adunit "+ad.toString()+" since country="+countryCode+" where as countries="+ad.countries);
			}
		}
		return filteredList;
	}

@Override
	public String toString () {
	return " [ "+this.unitId+", "+
		   this.adTitle +", "+
		   this.adInstallText  +", "+ 
		   this.countries
		   +" ] ";
	}

enum adSize {
SMALL, MEDIUM, LARGE
};
}
