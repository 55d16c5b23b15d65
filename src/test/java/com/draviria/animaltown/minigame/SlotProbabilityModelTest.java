/*
 * Tests slot wager and reward draws against the shipped game data. The game database, a fresh
 * preference store and the user are loaded before each test. Reachable wagers are gathered by
 * sampling many draws, and reward quantities are compared with the machine's payout table. A
 * reflection reset shows that a reward draw needs an earlier wager draw.
 * DistributedProbabilityModel is also checked: it picks an index by weight and may give -1.
 */
package com.draviria.animaltown.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SlotProbabilityModelTest {

	@Before
	public void loadData() {
		GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(), GenericDbHelper.DbType.GAME_DB);
		AndroidUserPreference.getInstance(true, RuntimeEnvironment.getApplication());
		User.load();
	}

	/**
	 * Sampling 400 draws is meant to hit every wager the machine offers at the current balance, so
	 * the result is the set of reachable wagers rather than a single value.
	 */
	private static Set<Integer> wagers(SlotMachine machine) {
		Set<Integer> wagers = new HashSet<>();
		for (int i = 0; i < 400; i++) {
			wagers.add(SlotProbabilityModel.getWagerAmount(machine));
		}
		return wagers;
	}

	@Test
	public void wagerListKeepsPercentageWagersStrictlyBetweenMinimumAndMaximum() {
		SlotMachine silver = AssetHelper.getSlotMachine(1);
		// Silver is set to 5000 by adding the difference, then lowered to 1000, then raised to
		// 20000. At 5000, the wagers 250 and 500 sit strictly between the 100 minimum and the 1000
		// maximum. At 1000 the same shares come to 50 and 100, none above 100. At 20000 they come
		// to 1000 and 2000, none below 1000. So only the bounds remain.
		User.updateResourceCount(Resource.SILVER, 5000 - User.getResourceCount(Resource.SILVER));
		assertEquals(new HashSet<>(Arrays.asList(100, 1000, 250, 500)), wagers(silver));
		User.updateResourceCount(Resource.SILVER, -4000);
		assertEquals(new HashSet<>(Arrays.asList(100, 1000)), wagers(silver));
		User.updateResourceCount(Resource.SILVER, 19000);
		assertEquals(new HashSet<>(Arrays.asList(100, 1000)), wagers(silver));
	}

	@Test
	public void rewardScalesWithWagerOverMinimum() {
		SlotMachine axe = AssetHelper.getSlotMachine(3);
		// One wager draw comes first because getReward needs the model to have been set up by a
		// wager, as the third test shows.
		SlotProbabilityModel.getWagerAmount(axe);
		for (int i = 0; i < 50; i++) {
			// Over 50 draws with a multiplier of 5, each reward quantity must equal its payout
			// table quantity times 5. The payout row is matched by case-insensitive resource name.
			SlotProbabilityModel.SlotReward reward = SlotProbabilityModel.getReward(axe, 5);
			int payoutQuantity = 0;
			for (SlotPayout payout : AssetHelper.getSlotPayoutsForMachine(3)) {
				if (payout.reward.equalsIgnoreCase(reward.resource.name())) {
					payoutQuantity = payout.quantity;
				}
			}
			assertEquals(payoutQuantity * 5, reward.quantity);
		}
		// Machine 1's maximum reward is 800 and machine 3's is 5 in the shipped data.
		assertEquals(800, AssetHelper.getSlotMachine(1).getMaximumReward());
		assertEquals(5, axe.getMaximumReward());
	}

	@Test
	public void rewardBeforeAnyWagerThrows() throws Exception {
		// Clearing the private static isInitialized flag by reflection puts the model back before
		// any wager, and the exception message must mention wager.
		Field initialized = SlotProbabilityModel.class.getDeclaredField("isInitialized");
		initialized.setAccessible(true);
		initialized.set(null, false);
		try {
			SlotProbabilityModel.getReward(AssetHelper.getSlotMachine(2), 2);
			fail();
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage().contains("wager"));
		}
	}

	@Test
	public void distributedModelDrawsByProbabilityAndMayDrawNothing() {
		Set<Integer> scaled = new HashSet<>();
		Set<Integer> partial = new HashSet<>();
		for (int i = 0; i < 500; i++) {
			// With scaling on, weights 2 and 2 are expected to yield both indices. With scaling
			// off, weights 0 and 0.5 yield index 1 or -1 for no pick, and index 0 must not appear
			// in 500 draws.
			scaled.add(new DistributedProbabilityModel(Arrays.asList(2f, 2f), true).getNextIndex());
			partial.add(new DistributedProbabilityModel(Arrays.asList(0f, 0.5f), false).getNextIndex());
		}
		assertEquals(new HashSet<>(Arrays.asList(0, 1)), scaled);
		assertEquals(new HashSet<>(Arrays.asList(1, -1)), partial);
	}
}
