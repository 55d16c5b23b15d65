/*
 * Checks whether cross-promo image files exist under a game's storage folder and queues a
 * background download for each missing one. A file counts as present if either its .png path or
 * the same path ending in .cim exists. Callers get false while anything is missing or rejected,
 * and can ask again later. The call never waits for a download.
 */
package com.bradetro.promotion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.draviria.util.CrossPromoGame;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XpromoAssetManager {
	
	/**
	 * Shared by all calls, so at most three download requests run at once and the rest wait in the
	 * pool's queue.
	 */
	private static ExecutorService xpromoAssetExecutor = Executors.newFixedThreadPool(3);
	
	public static boolean resolveImage (String gameStoragePath,String fileName, Object xpromoInterface, boolean isQa) {
		return resolveImage (gameStoragePath, fileName, xpromoInterface, isQa, false);
	}
	
	public static boolean resolveImage (String gameStoragePath,String fileName,Object xpromoInterface, boolean isQa, boolean isHighRes)
	{
		// The local folder and the name handed to the download come from two different helpers,
		// getXpromoSubFolder and getXPromoRelativePath.
		String xpromoPathPrefix = gameStoragePath + "/" + XpromoUtil.getXpromoSubFolder(isHighRes) + "/";
		String gameImagePath = xpromoPathPrefix + fileName;
		boolean returnVal = true;
		// A fileName that leaves the folder, such as "../x.png", is rejected before any lookup or
		// download.
		if (!isInsideFolder(xpromoPathPrefix, gameImagePath)) {
			return false;
		}
		
		FileHandle fh = Gdx.files.absolute(gameImagePath);
		// Example: "icon.png" is also looked up as "icon.cim". A name that does not end in .png
		// yields the same path twice.
		FileHandle fhcim = Gdx.files.absolute(gameImagePath.replaceAll("\\.png$", ".cim"));
		if (!fh.exists() && !fhcim.exists())
		{
			downloadMissingImage(gameStoragePath, XpromoUtil.getXPromoRelativePath(isHighRes) + "/" + fileName,XpromoUtil.getXpromoSubFolder(isHighRes), (XpromoInterface)xpromoInterface, isQa);
			returnVal = false;
		}
		
		return returnVal;		
	}
	
	public static boolean resolveImages(String gameStoragePath,CrossPromoGame game,Object xpromoInterface, boolean isQa) {
		return resolveImages(gameStoragePath, game, xpromoInterface, isQa, false);
	}
	
	
	/**
	 * Always checks gameNameImage and announcerImage, and checks resourceImage only when it is
	 * non-blank. Each missing file queues its own download. The result is true only when every
	 * checked file is present and inside the folder.
	 */
	public static boolean resolveImages (String gameStoragePath,CrossPromoGame game,Object xpromoInterface, boolean isQa, boolean isHighRes)
	{
		String xpromoPathPrefix = gameStoragePath + "/" + XpromoUtil.getXpromoSubFolder(isHighRes) + "/";
		String gameImagePath = xpromoPathPrefix + game.gameNameImage;
		String announcerImagePath = xpromoPathPrefix + game.announcerImage;
		boolean returnVal = true;
		
		FileHandle fh = Gdx.files.absolute(gameImagePath);
		FileHandle fhcim = Gdx.files.absolute(gameImagePath.replaceAll("\\.png$", ".cim"));		
		if (!isInsideFolder(xpromoPathPrefix, gameImagePath))
		{
			returnVal = false;
		}
		else if (!fh.exists() && !fhcim.exists())
		{
			downloadMissingImage(gameStoragePath,XpromoUtil.getXPromoRelativePath(isHighRes) + "/" + game.gameNameImage,XpromoUtil.getXpromoSubFolder(isHighRes), (XpromoInterface)xpromoInterface, isQa);
			returnVal = false;
		}
		
		fh = Gdx.files.absolute(announcerImagePath);
		fhcim = Gdx.files.absolute(announcerImagePath.replaceAll("\\.png$", ".cim"));
		if (!isInsideFolder(xpromoPathPrefix, announcerImagePath))
		{
			returnVal = false;
		}
		else if (!fh.exists() && !fhcim.exists())
		{
			downloadMissingImage(gameStoragePath,XpromoUtil.getXPromoRelativePath(isHighRes) + "/" + game.announcerImage,XpromoUtil.getXpromoSubFolder(isHighRes), (XpromoInterface)xpromoInterface, isQa);
			returnVal = false;
		}

		if(game.resourceImage == null || "".equalsIgnoreCase(game.resourceImage.trim())) {
			return returnVal;
		}
		String resourceImagePath = xpromoPathPrefix + game.resourceImage;
		fh = Gdx.files.absolute(resourceImagePath);	
		fhcim = Gdx.files.absolute(resourceImagePath.replaceAll("\\.png$", ".cim"));	
		if(!isInsideFolder(xpromoPathPrefix, resourceImagePath)) {
			returnVal = false;
		} else if(!fh.exists() && !fhcim.exists()) {
			downloadMissingImage(gameStoragePath,XpromoUtil.getXPromoRelativePath(isHighRes) + "/" + game.resourceImage,XpromoUtil.getXpromoSubFolder(isHighRes), (XpromoInterface)xpromoInterface, isQa);
			returnVal = false;

		}	
		return returnVal;		
	}


	private static void downloadMissingImage(String gameStoragePath,String fileName, String subFolder, XpromoInterface xpromoInterface, boolean isQa) {
		xpromoAssetExecutor.execute(new XpromoDownloadRequest(gameStoragePath,fileName,subFolder,xpromoInterface, isQa));
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. A trailing separator is
	 * added so that a sibling such as "centralxpromo2" does not pass as inside "centralxpromo". An
	 * IOException from either path counts as outside.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

}
