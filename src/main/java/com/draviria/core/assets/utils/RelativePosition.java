package com.draviria.core.assets.utils;

/**
 * Where a thing is placed relative to another.
 */
public enum RelativePosition {
	CENTER
}
