package com.draviria.workers;

import com.badlogic.gdx.Gdx;

import java.util.List;

/**
 * Work for the game's thread, with the values it needs.
 */
public abstract class CustomRunnable implements Runnable {
	protected final List<Object> inputObjList;

	public CustomRunnable(List<Object> inputObjList) {
		this.inputObjList = inputObjList;
	}

	/** Runs the work on the game's thread, before its next frame. */
	public static void setRunnable(CustomRunnable runnable) {
		Gdx.app.postRunnable(runnable);
	}
}
