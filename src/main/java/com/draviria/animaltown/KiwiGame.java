/*
 * Holds the game's shared objects in static fields, set in the constructor and in create, so other
 * code reaches them through KiwiGame. create opens the game database and loads the user, then
 * builds the skin and both stages before sale features and the cross-promotion popup start. Each
 * frame, render advances both stages and then draws the game stage first, so the UI lands on top.
 */
package com.draviria.animaltown;

import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.xpromo.LaunchXpromoPopUp;
import com.draviria.animaltown.user.User;
import com.draviria.billing.BaseAppBillingManager;

/**
 * The game: it loads the data, the user and the skin, and then acts and draws the game stage and
 * the UI stage above it.
 */
public class KiwiGame implements ApplicationListener {
	private static final String TAG = "KiwiGame";

	public static IDeviceApp deviceApp;
	public static IIntentSender intentSender;
	public static UiStage uiStage;
	public static GameStage gameStage;
	public static BaseAppBillingManager appBillingManager;
	private static GameSkin skin;

	public KiwiGame(IDeviceApp deviceApp, IIntentSender intentSender) {
		KiwiGame.deviceApp = deviceApp;
		KiwiGame.intentSender = intentSender;
	}

	/**
	 * Null until create has run.
	 */
	public static GameSkin getSkin() {
		return skin;
	}

	/** Now, in epoch seconds, as the game server counts time. */
	public long getCurrentEpochTimeOnServer() {
		// Integer division drops the milliseconds: 1500 ms gives 1 second.
		return System.currentTimeMillis() / 1000;
	}

	@Override
	public void create() {
		GenericDbHelper.getHelper(GenericDbHelper.DbType.GAME_DB).getWritableDatabase();
		User.load();
		skin = new GameSkin();
		gameStage = new GameStage();
		uiStage = new UiStage();
		// Only the UI stage gets input; the game stage gets none.
		Gdx.input.setInputProcessor(uiStage);
		SaleSystem.activateFeatures();
		LaunchXpromoPopUp.initialiseCrossPromo();
		LaunchXpromoPopUp.showPopup();
		Log.i(TAG, "Game created for user " + User.getUserId());
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		gameStage.act(delta);
		uiStage.act(delta);
		gameStage.draw();
		uiStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		uiStage.dispose();
		gameStage.dispose();
		skin.dispose();
	}
}
