package com.draviria.util;

/**
 * Where the game keeps its files.
 */
public class GameInfo {
	private static final String HIGH_RES_SUFFIX = "_hres";

	/** The high-resolution copy of a folder, e.g. "centralxpromo" -> "centralxpromo_hres". */
	public String getHighResFilePath(String folder) {
		return folder + HIGH_RES_SUFFIX;
	}
}
