/*
 * Tests the slots minigame popup in a running game. Before each test the popup is opened on the
 * game thread and its three reels are collected. After each test the Config spin duration is put
 * back to 3000 ms, because tests shorten or lengthen it. The tests cover taking the wager at spin
 * start, paying the drawn reward after the stop, drawing the won symbol wherever the reel stops, a
 * jam popup when the wager cannot be paid, and a refund when the popup closes mid-spin.
 */
package com.draviria.animaltown.ui.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.minigame.Spinner;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.StandInRequests;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MiniGameSlotsPopupTest {
	private GameHarness game;
	private MiniGameSlotsPopup slots;
	/**
	 * Reels in the popup's order; the tests expect machine 1 first and machine 3 last.
	 */
	private List<SlotReel> reels;

	@Before
	public void openSlots() throws Exception {
		game = GameHarness.startWith();
		slots = game.onGameThread(() -> {
			MiniGameSlotsPopup popUp = new MiniGameSlotsPopup();
			PopupGroup.getInstance().addPopUp(popUp);
			return popUp;
		});
		reels = game.find(slots, SlotReel.class);
	}

	@After
	public void stopGame() {
		Config.spinDurationInMillis = 3000;
		game.stop();
	}

	/**
	 * Looked up from the popup on each call rather than cached.
	 */
	private Actor stopButton() {
		return slots.findActor(WidgetId.STOP_SPIN_BUTTON.getName());
	}

	private void spin(SlotReel reel) throws Exception {
		game.tap(reel.findActor(WidgetId.SPIN_NOW_BUTTON.getName()));
	}

	/**
	 * Checks the wager resource balance once the reel stops. The wager is taken, and the reward is
	 * added back only when it is the same resource. For example, 500 gold, a wager of 10 and a win
	 * of 4 gold leave 494. It also expects a spin report naming the machine, the wager, the
	 * lower-cased reward and the quantity.
	 */
	private void assertSpinPaid(SlotReel reel, Resource wagerResource, int wagerBalance, int wager) throws Exception {
		// The spinning flag is read on the game thread and polled until it is false.
		game.waitFor(() -> game.onGameThread(() -> !reel.isSpinning()));
		Resource won = reel.reward.resource;
		int quantity = reel.reward.quantity;
		assertEquals(wagerBalance - wager + (won == wagerResource ? quantity : 0), User.getResourceCount(wagerResource));
		assertNotNull(StandInRequests.await("actions/minigame_slots_spin", "slot_machine_id=" + reel.slotMachine.id,
				"wager=" + wager, "reward=" + won.name().toLowerCase(), "quantity=" + quantity));
	}

	@Test
	public void spinTakesWagerAndStopsWithTheDrawnReward() throws Exception {
		// The stop button starts disabled because nothing is spinning yet.
		assertEquals(3, reels.size());
		assertEquals(1, reels.get(0).slotMachine.id);
		assertEquals(3, reels.get(2).slotMachine.id);
		assertEquals(Touchable.disabled, stopButton().getTouchable());

		// A 400 ms spin keeps the test short if the stop tap does not end it first.
		Config.spinDurationInMillis = 400;
		SlotReel gold = reels.get(1);
		int goldBefore = User.getResourceCount(Resource.GOLD);
		int wager = gold.wagerQuantity;
		spin(gold);
		assertTrue(gold.isSpinning());
		// The wager is deducted as soon as the spin starts, before any reward.
		assertEquals(goldBefore - wager, User.getResourceCount(Resource.GOLD));
		assertEquals(Touchable.enabled, stopButton().getTouchable());
		game.tap(stopButton());
		assertSpinPaid(gold, Resource.GOLD, goldBefore, wager);
		assertEquals(Touchable.disabled, stopButton().getTouchable());

		int silverBefore = User.getResourceCount(Resource.SILVER);
		SlotReel silver = reels.get(0);
		int silverWager = silver.wagerQuantity;
		// The silver reel is left to stop by itself, without the stop button.
		spin(silver);
		assertSpinPaid(silver, Resource.SILVER, silverBefore, silverWager);
	}

	@Test
	public void reelStoppedAtAnySlotShowsTheDrawnSymbol() throws Exception {
		// A one-minute spin keeps the reel from stopping by itself while the spinner is driven by
		// hand below.
		Config.spinDurationInMillis = 60000;
		spin(reels.get(0));
		Spinner spinner = game.find(reels.get(0), Spinner.class).get(0);
		Map<Resource, UiAsset> chests = Map.of(Resource.SILVER, UiAsset.SILVER_SLOT_CHEST_PADDED,
				Resource.GOLD, UiAsset.GOLD_SLOT_CHEST_PADDED, Resource.AXE, UiAsset.AXE_SLOT_CHEST_PADDED);
		List<Texture> drawn = new ArrayList<>();
		List<Texture> won = new ArrayList<>();
		List<Texture> shown = new ArrayList<>();
		game.onGameThread(() -> {
			// Records only the texture of each region drawn, so the spinner can be drawn without
			// real rendering.
			SpriteBatch batch = new SpriteBatch() {
				@Override
				public void draw(TextureRegion region, float x, float y) {
					drawn.add(region.getTexture());
				}
			};
			// Each stop shuffles the reel, so over many stops every drawn symbol takes every slot.
			for (int i = 0; i < 40; i++) {
				for (Map.Entry<Resource, UiAsset> chest : chests.entrySet()) {
					// startSpin is given the resource to land on, and setting position to
					// endPosition jumps straight to the stopped state.
					spinner.startSpin(chest.getKey());
					spinner.position = spinner.endPosition;
					drawn.clear();
					batch.begin();
					spinner.draw(batch, 1);
					batch.end();
					won.add(chest.getValue().getAsset().getTextureRegion().getTexture());
					// The second region drawn is taken as the visible symbol and must be the
					// padded chest texture of the resource just won.
					shown.add(drawn.get(1));
				}
			}
			batch.dispose();
			return null;
		});
		// All 120 stops, 40 rounds over three resources, must match in order.
		assertEquals(won, shown);
	}

	@Test
	public void tooLittleOfTheWagerOpensJamPopup() throws Exception {
		// Drains AXE to zero so the third reel, which wagers AXE, cannot pay for a spin.
		User.updateResourceCount(Resource.AXE, -User.getResourceCount(Resource.AXE));
		spin(reels.get(2));
		assertFalse(reels.get(2).isSpinning());
		// The refused spin opens the jam popup and leaves the balance at zero, so nothing was
		// taken.
		assertNotNull(game.popUp(WidgetId.JAM_POPUP));
		assertEquals(0, User.getResourceCount(Resource.AXE));
	}

	@Test
	public void closingWhileSpinningGivesTheWagerBack() throws Exception {
		// The long spin makes sure the close tap lands while the reel is still turning.
		Config.spinDurationInMillis = 60000;
		int axe = User.getResourceCount(Resource.AXE);
		spin(reels.get(2));
		assertTrue(User.getResourceCount(Resource.AXE) < axe);
		game.tap(slots.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(slots.getParent());
		// Closing mid-spin returns exactly the wager taken, restoring the starting count.
		assertEquals(axe, User.getResourceCount(Resource.AXE));
	}
}
