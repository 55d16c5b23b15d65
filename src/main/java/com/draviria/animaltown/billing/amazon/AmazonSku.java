/*
 * Maps enum constants to product SKU strings used by the Amazon billing client, each carrying a
 * mutable availability flag that starts true. getAmazonSku turns a store string back into its
 * constant by scanning every value, and setAvailable and isAvailable let callers switch a SKU off
 * and query it at runtime. Because enum constants exist once per process, an availability change
 * is seen by every holder of that constant.
 */
package com.draviria.animaltown.billing.amazon;

public enum AmazonSku {
	
		/**
		 * Each constant's string is the lowercase form of its name, and lookups compare these
		 * strings exactly, so case matters.
		 */
		VI_BUNDLE_50("vi_bundle_50"),
		VI_BUNDLE_51("vi_bundle_51"),
		VI_BUNDLE_52("vi_bundle_52"),
		VI_BUNDLE_53("vi_bundle_53"),
		VI_BUNDLE_54("vi_bundle_54"),
		VI_BUNDLE_55("vi_bundle_55"),
		VI_BUNDLE_56("vi_bundle_56"),
		VI_BUNDLE_57("vi_bundle_57"),
		VI_BUNDLE_58("vi_bundle_58"),
		VI_BUNDLE_59("vi_bundle_59"),
		VI_BUNDLE_60("vi_bundle_60"),
		VI_BUNDLE_61("vi_bundle_61"),
		VI_BUNDLE_62("vi_bundle_62"),
		VI_BUNDLE_63("vi_bundle_63"),
		VI_BUNDLE_64("vi_bundle_64"),
		VI_BUNDLE_65("vi_bundle_65"),
		VI_BUNDLE_66("vi_bundle_66"),
		VI_BUNDLE_67("vi_bundle_67"),
		VI_BUNDLE_68("vi_bundle_68"),
		VI_BUNDLE_69("vi_bundle_69"),
		VI_BUNDLE_70("vi_bundle_70"),
		VI_BUNDLE_71("vi_bundle_71"),
		VI_BUNDLE_72("vi_bundle_72"),
		VI_BUNDLE_73("vi_bundle_73"),
		VI_BUNDLE_74("vi_bundle_74"),
		VI_BUNDLE_75("vi_bundle_75"),
		VI_BUNDLE_76("vi_bundle_76"),
		VI_BUNDLE_77("vi_bundle_77"),
		VI_BUNDLE_78("vi_bundle_78"),
		VI_BUNDLE_79("vi_bundle_79"),
		VI_BUNDLE_80("vi_bundle_80"),
		/**
		 * These constants follow the same naming rule as the plain bundle entries above, so
		 * getAmazonSku finds them the same way.
		 */
		KIWI_G53_VI_BUNDLE_1_0099("kiwi_g53_vi_bundle_1_0099"),
		KIWI_G53_VI_CHEER_1_0099("kiwi_g53_vi_cheer_1_0099"),
		KIWI_G53_VI_CHEER_1_0299("kiwi_g53_vi_cheer_1_0299"),
		KIWI_G53_VI_CHEER_1_0499("kiwi_g53_vi_cheer_1_0499"),
		KIWI_G53_VI_CHEER_1_4999("kiwi_g53_vi_cheer_1_4999"),
		KIWI_G53_VI_CHEER_1_0999("kiwi_g53_vi_cheer_1_0999"),
		KIWI_G53_VI_CHEER_1_1999("kiwi_g53_vi_cheer_1_1999"),
		KIWI_G53_VI_AXE_1_1999("kiwi_g53_vi_axe_1_1999"),
		KIWI_G53_VI_AXE_1_9999("kiwi_g53_vi_axe_1_9999"),
		KIWI_G53_VI_AXE_1_0499("kiwi_g53_vi_axe_1_0499"),
		KIWI_G53_VI_AXE_1_0299("kiwi_g53_vi_axe_1_0299"),
		KIWI_G53_VI_AXE_1_0999("kiwi_g53_vi_axe_1_0999"),
		KIWI_G53_VI_AXE_1_4999("kiwi_g53_vi_axe_1_4999"),
		KIWI_G53_VI_SILVER_1_0299("kiwi_g53_vi_silver_1_0299"),
		KIWI_G53_VI_SILVER_1_0099("kiwi_g53_vi_silver_1_0099"),
		KIWI_G53_VI_SILVER_1_0999("kiwi_g53_vi_silver_1_0999"),
		KIWI_G53_VI_SILVER_1_4999("kiwi_g53_vi_silver_1_4999"),
		KIWI_G53_VI_SILVER_1_1999("kiwi_g53_vi_silver_1_1999"),
		KIWI_G53_VI_SILVER_1_0499("kiwi_g53_vi_silver_1_0499"),
		KIWI_G53_VI_GOLD_1_0999("kiwi_g53_vi_gold_1_0999"),
		KIWI_G53_VI_GOLD_1_4999("kiwi_g53_vi_gold_1_4999"),
		KIWI_G53_VI_GOLD_1_0499("kiwi_g53_vi_gold_1_0499"),
		KIWI_G53_VI_GOLD_1_0299("kiwi_g53_vi_gold_1_0299"),
		KIWI_G53_VI_GOLD_1_1999("kiwi_g53_vi_gold_1_1999"),
		KIWI_G53_VI_GOLD_1_9999("kiwi_g53_vi_gold_1_9999"),
		KIWI_G53_VI_ENERGY_1_0299("kiwi_g53_vi_energy_1_0299"),
		KIWI_G53_VI_ENERGY_1_1999("kiwi_g53_vi_energy_1_1999"),
		KIWI_G53_VI_ENERGY_1_0999("kiwi_g53_vi_energy_1_0999"),
		
		KIWI_G53_VI_BUNDLE_1_0399("kiwi_g53_vi_bundle_1_0399"),
		KIWI_G53_VI_BUNDLE_1_0999("kiwi_g53_vi_bundle_1_0999"),
		KIWI_G53_VI_BUNDLE_2_1499("kiwi_g53_vi_bundle_2_1499"),
		KIWI_G53_VI_BUNDLE_1_1999("kiwi_g53_vi_bundle_1_1999"),
		KIWI_G53_VI_BUNDLE_1_0699("kiwi_g53_vi_bundle_1_0699"),
		KIWI_G53_VI_BUNDLE_1_0499("kiwi_g53_vi_bundle_1_0499"),
		KIWI_G53_VI_BUNDLE_1_0299("kiwi_g53_vi_bundle_1_0299"),
		KIWI_G53_VI_BUNDLE_2_0299("kiwi_g53_vi_bundle_2_0299"),
		KIWI_G53_VI_BUNDLE_2_0699("kiwi_g53_vi_bundle_2_0699"),
		KIWI_G53_VI_BUNDLE_3_1999("kiwi_g53_vi_bundle_3_1999"),
		KIWI_G53_VI_BUNDLE_1_3999("kiwi_g53_vi_bundle_1_3999"),
		KIWI_G53_VI_BUNDLE_1_1499("kiwi_g53_vi_bundle_1_1499"),
		KIWI_G53_VI_BUNDLE_2_1999("kiwi_g53_vi_bundle_2_1999");
		
		/**
		 * Set once by the constructor and only read afterwards through getSkuString.
		 */
		String sku;
		/**
		 * Per-constant, process-wide state; nothing shown here resets it, so a value set by
		 * setAvailable lasts as long as the process.
		 */
		boolean available = true; 
		
		AmazonSku(final String sku){
			this.sku=sku;
		}
		
		public String getSkuString(){
			return this.sku;
		}
		
		/**
		 * Returns the first constant whose string equals the argument, or null when nothing
		 * matches. For example, "vi_bundle_50" gives VI_BUNDLE_50, while "VI_BUNDLE_50" gives
		 * null. A null argument also gives null without throwing, because equals is called on the
		 * constant's string.
		 */
		public static AmazonSku getAmazonSku(String sku) {
			for (AmazonSku amazonSkuEnum : AmazonSku.values()) {
				if(amazonSkuEnum.getSkuString().equals(sku))
					return amazonSkuEnum;
			}
			
			return null;
		}
		
		/**
		 * Marks this constant for every caller at once, since the flag lives on the shared enum
		 * instance.
		 */
		public void setAvailable(boolean isAvailable) {
			this.available = isAvailable;
			
		}
	    /**
	     * Reports the flag last set by setAvailable, or true if it was never changed.
	     */
	    public boolean isAvailable() {
	    	return this.available ;	
	    }
}
