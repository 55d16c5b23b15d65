package com.draviria.animaltown;

/**
 * An item (a resource id) and the quantity given of it.
 */
public class Reward {
	public String itemId;
	public int quantity;
}
