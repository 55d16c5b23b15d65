package com.draviria.animaltown.sale;

import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.GenericPopupBoth;
import com.draviria.animaltown.ui.GenericPopupBoth2;
import com.draviria.animaltown.ui.GenericPopupImage;
import com.draviria.animaltown.ui.GenericPopupImage2;
import com.draviria.animaltown.ui.GenericPopupText;
import com.draviria.animaltown.ui.sale.MultiBundleSalePopup;
import com.draviria.core.utility.Utility;

/**
 * The features and sales of the game, switched on by their rows in the game data.
 */
public class SaleSystem {
	private static final String MULTI_BUNDLE = "multi_bundle";

	public enum FeatureClass {
		generic_popup_image, generic_popup_image2, generic_popup_text, generic_popup_both, generic_popup_both2;

		/** True while the feature's row is live at server time. */
		public boolean isFeatureOn() {
			FeaturesAndSale feature = FeaturesAndSale.getFeaturesAndSale(name());
			return feature != null && feature.isLive(Utility.getMainGame().getCurrentEpochTimeOnServer());
		}
	}

	/**
	 * Run once the game has started: each feature that is on activates its popup, and each live
	 * multi-bundle sale its sale.
	 */
	public static void activateFeatures() {
		long now = Utility.getMainGame().getCurrentEpochTimeOnServer();
		for (FeaturesAndSale feature : AssetHelper.getAllFeaturesAndSale()) {
			if (feature.featureName.contains(MULTI_BUNDLE) && feature.isLive(now)) {
				MultiBundleSalePopup.checkAndActivate(feature.featureName, Long.parseLong(feature.endTime), feature);
			}
		}
		// Each popup's checkAndActivate checks that its feature is on.
		for (FeatureClass featureClass : FeatureClass.values()) {
			switch (featureClass) {
				case generic_popup_image:
					GenericPopupImage.checkAndActivate();
					break;
				case generic_popup_image2:
					GenericPopupImage2.checkAndActivate();
					break;
				case generic_popup_text:
					GenericPopupText.checkAndActivate();
					break;
				case generic_popup_both:
					GenericPopupBoth.checkAndActivate();
					break;
				case generic_popup_both2:
					GenericPopupBoth2.checkAndActivate();
					break;
			}
		}
	}
}
