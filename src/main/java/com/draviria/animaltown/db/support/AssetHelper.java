/*
 * Looks up rows of the game's data tables through ORMLite DAOs taken from the GenericDbHelper
 * registered for a database type. Every lookup goes through getDao and then either getInstance
 * (first matching row, or null) or query (all matching rows, sorted ascending by a given column).
 * Both build a single equality filter whose value is bound through a SelectArg, and rethrow
 * SQLException as IllegalStateException. The helper comes from GenericDbHelper.getHelper(dbType),
 * which only returns what the context-taking getHelper has stored, so that call must have run
 * first.
 */
package com.draviria.animaltown.db.support;

import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.SlotAsset;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads the game's data from the game database.
 */
public class AssetHelper {

	/**
	 * Turns ORMLite's checked SQLException into an unchecked one, so callers need no throws
	 * clause.
	 */
	private static <T, ID> Dao<T, ID> getDao(Class<T> clazz, GenericDbHelper.DbType dbType) {
		try {
			return GenericDbHelper.getHelper(dbType).getDao(clazz);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Filters on column equal to value and sorts ascending by orderBy; for example,
	 * getSlotPayoutsForMachine(3) gives the rows with slot_machine_id 3 ordered by slot_payout_id.
	 */
	private static <T> List<T> query(Class<T> clazz, String column, Object value, String orderBy, GenericDbHelper.DbType dbType) {
		try {
			return getDao(clazz, dbType).queryBuilder().orderBy(orderBy, true).where().eq(column, new SelectArg(value)).query();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The first row of the class whose column has that value; null when there is none. */
	public static <T> T getInstance(Class<T> clazz, String column, Object value) {
		try {
			// No ordering is set, so when several rows match, the database decides which comes
			// first.
			return getDao(clazz, GenericDbHelper.DbType.GAME_DB).queryBuilder().where().eq(column, new SelectArg(value)).queryForFirst();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The row of the class with that name; null when there is none. */
	public static <T> T getInstance(Class<T> clazz, String name) {
		return getInstance(clazz, "name", name);
	}

	public static Dao<SlotMachine, Integer> getSlotMachineDao() {
		return getDao(SlotMachine.class, GenericDbHelper.DbType.GAME_DB);
	}

	public static SlotMachine getSlotMachine(int id) {
		return getInstance(SlotMachine.class, "slot_machine_id", id);
	}

	/** The payouts of a machine, in the order of their ids. */
	public static List<SlotPayout> getSlotPayoutsForMachine(int slotMachineId) {
		return query(SlotPayout.class, "slot_machine_id", slotMachineId, "slot_payout_id", GenericDbHelper.DbType.GAME_DB);
	}

	public static List<SlotPayout> getSlotPayoutsForType(String type) {
		return query(SlotPayout.class, "type", type, "slot_payout_id", GenericDbHelper.DbType.GAME_DB);
	}

	public static SlotAsset getSlotAsset(int id) {
		return getInstance(SlotAsset.class, "slot_asset_id", id);
	}

	public static Asset getAsset(String id) {
		return getInstance(Asset.class, "asset_id", id);
	}

	/**
	 * This is the only lookup here that takes its database type from the caller; sorting by the
	 * filtered column itself leaves the order of equal rows to the database.
	 */
	public static List<Plan> getPlanByID(String planId, GenericDbHelper.DbType dbType) {
		return query(Plan.class, "plan_id", planId, "plan_id", dbType);
	}

	public static FeaturesAndSale getFeaturesAndSaleById(int id) {
		return getInstance(FeaturesAndSale.class, "features_and_sale_id", id);
	}

	public static List<FeaturesAndSale> getAllFeaturesAndSale() {
		try {
			// Reads every row with no filter or ordering.
			return getDao(FeaturesAndSale.class, GenericDbHelper.DbType.GAME_DB).queryForAll();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The plan sold in the store under that product id; null when there is none. */
	public static Plan getPlansWithProductId(String productId) {
		// When several plans share a product id, the database decides which one is returned.
		return getInstance(Plan.class, "product_identification_number", productId);
	}

	public static List<PlanItem> getPlanItems(String planId) {
		return query(PlanItem.class, "plan_id", planId, "plan_item_id", GenericDbHelper.DbType.GAME_DB);
	}
}
