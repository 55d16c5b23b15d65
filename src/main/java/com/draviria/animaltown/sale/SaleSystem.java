package com.draviria.animaltown.sale;

import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.ui.GenericPopupBoth;
import com.draviria.animaltown.ui.GenericPopupBoth2;
import com.draviria.animaltown.ui.GenericPopupImage;
import com.draviria.animaltown.ui.GenericPopupImage2;
import com.draviria.animaltown.ui.GenericPopupText;
import com.draviria.core.utility.Utility;

/**
 * The features and sales of the game, switched on by their rows in the game data.
 */
public class SaleSystem {

	public enum FeatureClass {
		generic_popup_image, generic_popup_image2, generic_popup_text, generic_popup_both, generic_popup_both2;

		/** True while the feature's row is live at server time. */
		public boolean isFeatureOn() {
			FeaturesAndSale feature = FeaturesAndSale.getFeaturesAndSale(name());
			long now = Utility.getMainGame().getCurrentEpochTimeOnServer();
			return feature != null && feature.startTime <= now && now < feature.endTime;
		}
	}

	/** Run once the game has started: each feature that is on activates its popup. */
	public static void activateFeatures() {
		for (FeatureClass featureClass : FeatureClass.values()) {
			if (!featureClass.isFeatureOn()) {
				continue;
			}
			switch (featureClass) {
				case generic_popup_image:
					GenericPopupImage.checkandActivate();
					break;
				case generic_popup_image2:
					GenericPopupImage2.checkandActivate();
					break;
				case generic_popup_text:
					GenericPopupText.checkandActivate();
					break;
				case generic_popup_both:
					GenericPopupBoth.checkandActivate();
					break;
				case generic_popup_both2:
					GenericPopupBoth2.checkandActivate();
					break;
			}
		}
	}
}
