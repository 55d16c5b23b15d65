/*
 * Tests the lost cargo reward popup in a running game. Each test fills the renderer's static lost
 * cargo list, opens the popup on the game thread and taps its search button. The tap closes the
 * popup and, when cargo exists, centres the camera on the nearest chest. The list is shared, so it
 * is cleared after each test.
 */
package com.draviria.animaltown.ui.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetRenderer;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LostCargoRewardPopUpTest {
	private GameHarness game;

	@Before
	public void startGame() throws Exception {
		game = GameHarness.startWith();
	}

	@After
	public void stopGame() {
		UserAssetRenderer.lostCargoAssetList.clear();
		game.stop();
	}

	/**
	 * A chest here is only a UserAsset with tile coordinates; nothing but x and y is set.
	 */
	private static UserAsset chest(int x, int y) {
		UserAsset chest = new UserAsset();
		chest.x = x;
		chest.y = y;
		return chest;
	}

	private LostCargoRewardPopUp open() throws Exception {
		return game.onGameThread(() -> {
			// Opens a popup for 3 gold; the trailing 2 and 7 act as the point the search measures
			// from, as the first test's result shows.
			LostCargoRewardPopUp popUp = new LostCargoRewardPopUp(DbResource.findById("gold"), 3, WidgetId.LOST_CARGO_REWARD_POPUP, 2, 7);
			PopupGroup.getInstance().addPopUp(popUp);
			return popUp;
		});
	}

	@Test
	public void searchPansToTheNearestCargoKeepingTheFirstOfTies() throws Exception {
		// Seen from (2, 7), chests (6, 7) and (2, 3) are both 4 tiles away and (9, 9) is farther.
		// The tie is kept by the earlier-added (6, 7).
		UserAssetRenderer.lostCargoAssetList.add(chest(9, 9));
		UserAssetRenderer.lostCargoAssetList.add(chest(6, 7));
		UserAssetRenderer.lostCargoAssetList.add(chest(2, 3));
		LostCargoRewardPopUp popUp = open();
		assertTrue(game.texts(popUp).contains("You found 3 Gold!"));

		game.tap(popUp.findActor(WidgetId.PLANT_BUTTON.getName()));
		assertNull(popUp.getParent());
		Vector3 camera = KiwiGame.gameStage.getCamera().position;
		// The camera is expected at the centre of tile (6, 7): tile index times TILE_SIZE plus
		// half a tile, on each axis.
		assertEquals(6 * TileActor.TILE_SIZE + TileActor.TILE_SIZE / 2, camera.x, 0.01);
		assertEquals(7 * TileActor.TILE_SIZE + TileActor.TILE_SIZE / 2, camera.y, 0.01);
	}

	@Test
	public void searchWithoutCargoOnlyCloses() throws Exception {
		// A copy is taken because the camera position vector is changed in place, and comparing
		// against the live vector would compare it with itself.
		Vector3 before = new Vector3(KiwiGame.gameStage.getCamera().position);
		LostCargoRewardPopUp popUp = open();
		game.tap(popUp.findActor(WidgetId.PLANT_BUTTON.getName()));
		assertNull(popUp.getParent());
		assertEquals(before, KiwiGame.gameStage.getCamera().position);
	}
}
