package com.draviria.animaltown.db.support;

import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * A database row whose content can be checked against a hash of its fields.
 */
public abstract class VerifiableDaoEnabled<T, ID> extends BaseDaoEnabled<T, ID> {

	/** The row's fields joined into the string that its hash is taken from. */
	public abstract String getMD5HashString();
}
