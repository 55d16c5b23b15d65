/*
 * Maps a row of the slot_machines table through ORMLite and adds lookups over it. Machines compare
 * and hash by id alone. A static list caches every row after the first query that succeeds, and
 * findById fetches one machine through AssetHelper and then reloads it. getMaximumReward joins the
 * machine to its payouts to give the largest payout in the machine's own resource, scaled up to
 * the maximum wager.
 */
package com.draviria.animaltown.db.minigame;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "slot_machines")
public class SlotMachine extends VerifiableDaoEnabled<SlotMachine, Integer> {

	@DatabaseField(id=true, columnName="slot_machine_id")
	public int id;
	
	@DatabaseField
	public String name;
	
	@DatabaseField(columnName="percentage_wager1")
	public float percentageWager1;
	
	
	@DatabaseField(columnName="percentage_wager2")
	public float percentageWager2;
	
	@DatabaseField(columnName="minimum_wager")
	public float minimumWager;
	
	@DatabaseField(columnName="maximum_wager")
	public float maximumWager;
	
	@DatabaseField
	private String resource;
	
	@DatabaseField(columnName="other_wager")
	public float otherWager;
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Gives 31 * 1 + id, which matches equals, since that compares only id.
		result = prime * result + id;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SlotMachine other = (SlotMachine) obj;
		if (id != other.id)
			return false;
		return true;
	}
	
	private static List<SlotMachine> slotMachines = null;
	/**
	 * The query runs only while the cache is null; if it throws, the trace is printed, null is
	 * returned and the next call tries again.
	 */
	public static List<SlotMachine> getAllSlotMachines() {
		if (slotMachines == null) {
			try {
				slotMachines = AssetHelper.getSlotMachineDao().queryForAll();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return slotMachines;
	}
	
	public static SlotMachine findById(int id) {
		SlotMachine slotMachine = AssetHelper.getSlotMachine(id);
		try {
			// refresh reloads this row's columns from the database; on failure the object is still
			// returned as it was fetched.
			slotMachine.refresh();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return slotMachine;
	}
	
	public int getMaximumReward() {
		List<SlotPayout> slotPayouts = AssetHelper.getSlotPayoutsForMachine(this.id);
		int maxAvailableReward = 0;
		for (SlotPayout slotPayout : slotPayouts) {
			// Only payouts whose reward string equals this machine's resource column count;
			// assets, plans and other resources are ignored.
			if (slotPayout.reward.equals(resource)) {
				if (slotPayout.quantity > maxAvailableReward) {
					maxAvailableReward = slotPayout.quantity;
				}
			}
		}
		// The wager ratio scales the best base payout; e.g. a best quantity of 200 with wagers
		// from 50 to 500 gives 200 * 10 = 2000, and the int cast drops any fraction.
		float multiplicationMax = maximumWager / minimumWager;
		float dollarReward = maxAvailableReward * multiplicationMax;
		return (int)dollarReward;
	}

	public String getResourceName() {			
		return resource;
	}
	
	public DbResource.Resource getResource() {
		return DbResource.findByResourceId(resource);
	}

	@Override
	public String getMD5HashString() {
		// Plain concatenation of the columns, handed to the verification base class.
		return (id + name +  resource + percentageWager1 + percentageWager2 + minimumWager + maximumWager + otherWager);
	}
}
