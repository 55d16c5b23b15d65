package com.draviria.animaltown.ui.common;

/**
 * The borders of stretchable (nine-patch) window images that keep their size: left, right, top,
 * bottom.
 */
public enum InsetSize {
	SHOP_SCROLL_WINDOW(24, 24, 24, 24);

	public final int left, right, top, bottom;

	InsetSize(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}
}
