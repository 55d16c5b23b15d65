/*
 * Picks wagers and weighted random payouts for slot machines. On first use of getWagerAmount,
 * initialize caches per machine its payout list and a DistributedProbabilityModel built from the
 * payout probabilities in the same order, so an index drawn from the model selects the matching
 * payout. getReward(SlotMachine, int) reads that shared static cache and throws until it exists,
 * while the other getReward overloads build a fresh model on each call.
 */
package com.draviria.animaltown.minigame;

import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SlotProbabilityModel {

	static private Map<SlotMachine, DistributedProbabilityModel> slotMachineModelMap = new HashMap<SlotMachine, DistributedProbabilityModel>();
	static private Map<SlotMachine, List<SlotPayout>> slotMachinePayoutMap = new HashMap<SlotMachine, List<SlotPayout>>();
	private static boolean isInitialized = false;

	private static void initialize() {
		if (!isInitialized) {
			List<SlotMachine> slotMachines = SlotMachine.getAllSlotMachines();
			for (SlotMachine slotMachine : slotMachines) {
				// Machines already in the cache are skipped, so their payouts are not reloaded.
				if (slotMachineModelMap.get(slotMachine) == null) {
					List<SlotPayout> payouts = AssetHelper.getSlotPayoutsForMachine(slotMachine.id);
					slotMachinePayoutMap.put(slotMachine, payouts);
					List<Float> probabilities = new ArrayList<Float>();
					for (SlotPayout payout : payouts) {
						probabilities.add(payout.probablity);
					}
					slotMachineModelMap.put(slotMachine, new DistributedProbabilityModel(probabilities, true));
				}
			}
			isInitialized = true;
		}
	}
	
	/**
	 * Always holds the minimum and maximum wagers; each percentage of the player's balance in the
	 * machine's resource is added only when strictly between them, so neither bound repeats,
	 * though equal extra amounts can, and those are then more likely in the uniform pick.
	 */
	private static List<Integer> getWagerList(SlotMachine slotMachine) {
		List<Integer> wagerList = new ArrayList<Integer>();
		wagerList.add((int)slotMachine.minimumWager);
		wagerList.add((int)slotMachine.maximumWager);

		if (slotMachine.otherWager != 0 || slotMachine.percentageWager1 != 0 || slotMachine.percentageWager2 != 0) {
			float currentBalance = User.getResourceCount(slotMachine.getResource());
			int otherWagerAmount = (int) ((slotMachine.otherWager/100) * currentBalance);
			if (otherWagerAmount > slotMachine.minimumWager && otherWagerAmount < slotMachine.maximumWager) {
				wagerList.add(otherWagerAmount);
			}
			int percentageWager1 = (int) ((slotMachine.percentageWager1/100) * currentBalance);
			if (percentageWager1 > slotMachine.minimumWager && percentageWager1 < slotMachine.maximumWager) {
				wagerList.add(percentageWager1);
			}
			int percentageWager2 = (int) (currentBalance * (slotMachine.percentageWager2/100));
			if (percentageWager2 > slotMachine.minimumWager && percentageWager2 < slotMachine.maximumWager) {
				wagerList.add(percentageWager2);
			}
		}
		return wagerList;
	}
	
	/**
	 * Runs the lazy initialization that a later getReward(SlotMachine, int) needs; the list has at
	 * least two entries, so nextInt never gets zero.
	 */
	public static int getWagerAmount(SlotMachine slotMachine) {
		if (!isInitialized) {
			initialize();
		}
		List<Integer> list = getWagerList(slotMachine);
		return list.get(new Random().nextInt(list.size()));
	}

	/**
	 * Returns null when the drawn index falls outside the payout list.
	 */
	public static SlotPayout getReward(int slotMachineId) {
		List<SlotPayout> payouts = AssetHelper.getSlotPayoutsForMachine(slotMachineId);
		List<Float> probabilities = new ArrayList<Float>();
		for (SlotPayout payout : payouts) {
			probabilities.add(payout.probablity);
		}
		DistributedProbabilityModel aModel = new DistributedProbabilityModel(probabilities, true);
		int index = aModel.getNextIndex();
		if(index >= 0 && index < payouts.size()){
			return payouts.get(index);
		}
		return null;
	}
	
	/**
	 * Same draw as the id overload, over the payouts for one reward type.
	 */
	public static SlotPayout getReward(String rewardId) {
		List<SlotPayout> payouts = AssetHelper.getSlotPayoutsForType(rewardId);
		List<Float> probabilities = new ArrayList<Float>();
		for (SlotPayout payout : payouts) {
			probabilities.add(payout.probablity);
		}
		DistributedProbabilityModel aModel = new DistributedProbabilityModel(probabilities, true);
		int index = aModel.getNextIndex();
		if(index >= 0 && index < payouts.size()){
			return payouts.get(index);
		}
		return null;
	}
	
	/**
	 * The machine must be one loaded at initialization, since model and payouts come from the
	 * cache. Quantity scales with the wager as a multiple of the minimum: quantity 5, minimum 10
	 * and wager 30 give 5 * 3 = 15.
	 */
	public static SlotReward getReward(SlotMachine slotMachine, int wagerAmount) {
		if (!isInitialized) {
			throw new RuntimeException("Cannot call getReward if wager amount was not calculated using the model");
		}
		DistributedProbabilityModel aModel = slotMachineModelMap.get(slotMachine);
		int index = aModel.getNextIndex();
		SlotPayout slotPayout = slotMachinePayoutMap.get(slotMachine).get(index);
		DbResource.Resource reward = DbResource.findByResourceId(slotPayout.reward);
		int quantity = (int) (slotPayout.quantity * (wagerAmount/slotMachine.minimumWager));
		return new SlotReward(reward, quantity);
	}

	/**
	 * Resource and amount won on one spin; the constructor is visible only inside this package.
	 */
	public static class SlotReward {
		
		public DbResource.Resource resource;
		public int quantity;
		
		SlotReward(DbResource.Resource resource, int quantity) {
			this.resource = resource;
			this.quantity = quantity;
		}
	}
}
