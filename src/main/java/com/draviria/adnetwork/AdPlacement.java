package com.draviria.adnetwork;

/**
 * The places in the game where an ad may show.
 */
public enum AdPlacement {
	SALE_NONCONVERT
}
