/*
 * Shows a full-screen sale popup that offers two discounted plan bundles side by side, with a
 * countdown timer. The static half decides whether and how the sale is activated. checkAndActivate
 * compares a possibly shortened end time with server time, then uses per-instance purchase counts
 * kept in user preferences to choose between the multi-bundle popup, a child feature's popup, or
 * only a HUD icon. The static feature and originalFeature fields are shared state:
 * checkAndActivate must set them before a popup is built, because the layout, planList, getReward
 * and the purchase counters all read them. After a purchase, updatePurchaseCount advances the
 * counters and onPurchaseComplete resolves any slot-machine reward.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.draviria.adnetwork.AdPlacement;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.Reward;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.minigame.SlotPayout;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.minigame.SlotProbabilityModel;
import com.draviria.animaltown.ui.AssetRewardPopup;
import com.draviria.animaltown.ui.GenericPopupBoth;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.utility.Utility;
import com.draviria.events.EventManager;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiBundleSalePopup extends PopUp implements TimerListener{
	
	/**
	 * User-preference key that stores the id of the sale instance the user last bought in.
	 */
	public static String MULTI_BUNDLE_SALE_POPUP_ID = "multi_bundle_sale";
	/**
	 * User-preference key for the purchase count in the current instance; the same key with
	 * "child" appended holds the child feature's count.
	 */
	public static String MULTI_BUNDLE_COUNT = "multi_bundle_count";
	private String saleBalloonSource = null;
	/**
	 * Set to true by checkAndActivate once the multi-bundle popup has been scheduled.
	 */
	private static boolean isBundleSaleOn;
	
	private List<Plan> planBundles;
	private long endEpochTime;
	/**
	 * The feature now on display; checkAndActivate replaces it with the child feature when the
	 * parent's purchase limit is reached.
	 */
	public static FeaturesAndSale feature;
	/**
	 * The feature first passed to checkAndActivate; its start and end times form the instance id,
	 * and its property map names the child feature.
	 */
	public static FeaturesAndSale originalFeature;
	
	protected Container infoContainer;
	
	protected Label titleLabel;
	
	public MultiBundleSalePopup(List<Plan> planBundles, long startEpochTime, long endEpochTime, String saleBalloonSource) {
		this(WidgetId.MULTI_BUNDLE_SALE_POPUP, planBundles, startEpochTime, endEpochTime, saleBalloonSource);
	}
	
	public MultiBundleSalePopup(WidgetId widgetId, List<Plan> planBundles, long startEpochTime, long endEpochTime, String saleBalloonSource) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		this.planBundles = planBundles;
		this.endEpochTime = endEpochTime;
		this.saleBalloonSource = saleBalloonSource;
		// Layout must run first, because initializeContent adds the bundle windows to
		// infoContainer, which initializeLayout creates.
		initializeLayout();
		initializeContent();
	}

	@Override
	public Map<String, String> getExtraParams(boolean reshow) {
		Map<String, String> map = new HashMap<String, String>();
		if(saleBalloonSource != null) {
			map.put("sub_type", saleBalloonSource);
		} else {
			String subType = getIsHudClicked() ? "hud": "auto";
			map.put("sub_type", subType);
		}
		return map;
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	
	}
	
	
	/**
	 * Reads feature.extraInfo2 for the title, so feature must be non-null. The inset is centred:
	 * with a popup width of 1000 and an inset width of 700, x = (1000 - 700) / 2 = 150.
	 */
	protected void initializeLayout() {

		infoContainer  = new Container(InsetSize.SHOP_SCROLL_WINDOW, UiAsset.INSET_NINE_PATCH_IMAGE);
		infoContainer.setWidth(AssetConfig.scale(700));
		infoContainer.setHeight(AssetConfig.scale(340));
		infoContainer.setX((getWidth() - infoContainer.getWidth()) / 2);
		infoContainer.setY((getHeight() - infoContainer.getHeight()) / 2);
		addActor(infoContainer);
		
		titleLabel = initTitleAndCloseButton(feature.extraInfo2.toUpperCase(), (int) AssetConfig.scale(400), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_48_CUSTOM_BROWN, false, true).findActor(POPUP_TITLE);

		VerticalContainer container = new VerticalContainer();
		
		Container timerContainer = new Container();
		timerContainer.setBackground(UiAsset.SALE_TIMER_LARGE);
		// This popup is the timer's listener, so endTimer runs when endEpochTime is reached.
		TimerLabel timerLabel = new TimerLabel(endEpochTime, "",
				false, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE), this, false);
		timerLabel.setTruncateSpace(false);
		timerLabel.setShowMinutes(true);
		timerContainer.add(timerLabel).expand().center().padLeft(AssetConfig.scale(45));
		
		// The negative top pad lifts the timer far above the table's centre, toward the title
		// area.
		add(timerContainer).expand().center().padTop(-AssetConfig.scale(580));
		
		// This empty vertical container sits on the left; the two bundle windows are added after
		// it, to its right.
		infoContainer.add(container).expand().left();

	}
	
	/**
	 * Returns true when no feature is set; otherwise returns true only if isPayer is positive, so
	 * an isPayer of 0 gives false.
	 */
	public static boolean isForPayer() {
		if(feature == null) return true;
        if (feature.isPayer <= 0)
        	return false;
        else
        	return true;
	}
	
	private void initBundleContainer(WidgetId id, Plan plan) {
		// The widget id given here is what InfoWindow.click maps back to an index in planBundles.
		InfoWindow infoWindow = new InfoWindow(UiAsset.SHOP_SCROLL_WINDOW, id, plan);
		infoContainer.add(infoWindow).right();
	}
	
	protected void initializeContent() {
		// planBundles must hold at least two plans, or get(1) throws IndexOutOfBoundsException;
		// only the first two plans are shown.
		initBundleContainer(WidgetId.BUY_NOW, planBundles.get(0));
		initBundleContainer(WidgetId.BUY_NOW2, planBundles.get(1));
	}
	
	@Override
	public String popupWidgetName() {
		return this.widgetId.getName();
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		// Closing fetches an ad for the non-converting sale placement before the popup is stashed.
		case CLOSE_BUTTON:
			KiwiGame.deviceApp.fetchAd(AdPlacement.SALE_NONCONVERT);
			stash(true);
			break;
		}
	}
	
	private void onPurchase(Plan plan) {
    	setEventPayloadOnClose("market");
    	// The source defaults to "sale". The logged product string is name_id, so a plan named
    	// "pack" with id "12" gives "pack_12".
    	String saleSource = saleBalloonSource == null ? "sale" : saleBalloonSource;
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put(DbResource.Resource.ENERGY.getName(), ""+User.getResourceCount(DbResource.Resource.ENERGY));
    	EventManager.logBeginTransactionEvent(User.getLevel(DbResource.Resource.XP), User.getResourceCount(DbResource.Resource.GOLD),User.getResourceCount(DbResource.Resource.SILVER),User.getResourceCount(DbResource.Resource.AXE),User.getResourceCount(DbResource.Resource.CHEER), User.getResourceCount(DbResource.Resource.XP),User.getResourceCount(DbResource.Resource.HAPPINESS), "", "inapp", "bundle", plan.name + "_" + plan.id, saleSource, extraParams);
    	purchasePlanBundle(plan);
    	stash(true);
	}
	
	public void purchasePlanBundle(Plan plan) {
		// Each resource item writes its quantity into the difference map. isAssetIncluded records
		// whether any item is an Asset, and it is passed on when the purchase is granted directly.
		List<PlanItem> planItems = plan.getPlanItems();
		Map<DbResource.Resource, Integer> resourcesMap = User.getNewResourceDifferenceMap();
		boolean isAssetIncluded = false;
		for(PlanItem planItem: planItems) {
			Object item = planItem.getItem();
			if(item instanceof DbResource) {
				resourcesMap.put(planItem.getDBResource().getResource(), planItem.getQuantity());
			} else if(item instanceof Asset) {
				isAssetIncluded = true;
			}
		}
		if(KiwiGame.appBillingManager != null && Config.MARKET_PURCHASE_ENABLED) {
			// The purchase source string is the bundle-sale source name followed by three commas.
			KiwiGame.appBillingManager.requestPurchase(plan.productIdentificationNumber, JamPopup.JamPopupSource.BUNDLESALE.getName() + ",,," );
		}
		if(!Config.MARKET_PURCHASE_ENABLED) {
			// When market purchases are disabled, the plan is granted at once without any billing
			// request.
			plan.onPlanPurchaseSuccess(isAssetIncluded, null, null, null, null, null);
		}
	}


	@Override
	public void notifyTimerUpdate() {
	}

	@Override
	public void endTimer() {
		// At expiry, the popup closes and every plan it showed is marked EXPIRED.
		markPlanAsExpired();
	}
	private void markPlanAsExpired() {
		stash(false);
		for(Plan plan: planBundles) {
			plan.setSaleStatus(Plan.SaleStatus.EXPIRED);
		}
	}
	
	/**
	 * One bundle card; as an inner class it can reach planBundles and the outer onPurchase.
	 */
	private class InfoWindow extends Container implements IClickListener {

		public InfoWindow(UiAsset background, WidgetId id, Plan plan) {
			super(background, id);
			// Replaces the container's default listener with this window, so clicks reach the
			// click method below.
			removeListener();
			setListener(this);
			addListener(getListener());
			
			setWidth(AssetConfig.scale(350));
			setHeight(AssetConfig.scale(170));
			setX((getWidth() - getWidth()) / 2);
			setY((getHeight() - getHeight()) / 2);
			
			init(id, plan);
		}
		
		@Override
		public void click(IWidgetId widgetId) {
			switch ((WidgetId) widgetId) {
			// BUY_NOW maps to index 0 and BUY_NOW2 to index 1, matching the ids assigned in
			// initializeContent.
			case BUY_NOW:
				onPurchase(planBundles.get(0));
				break;
			case BUY_NOW2:
				onPurchase(planBundles.get(1));
				break;
			default:
				break;
			}
		}
		
	    private void init(WidgetId widgetId, Plan plan) {
	    	
	    	// Sale badge that shows the plan's discount percent, drawn at a fixed offset over the
	    	// card.
	    	Group dependentGroup = IconSaleGroup.getIconSaleGroup(plan.getDiscountPercentInt(), " ", LabelStyleName.BOLD_20_WHITE, LabelStyleName.BOLD_10_WHITE, 0, UiAsset.SALE_BUBBLE1);
	    	dependentGroup.setX(AssetConfig.scale(40));
	    	dependentGroup.setY(AssetConfig.scale(270));
	    	addActor(dependentGroup);

	    	IntlLabel contentTitle = new IntlLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW, false));
	    	
	        add(contentTitle).padTop(AssetConfig.scale(50));
	        row();
	        
	        VerticalContainer contentContainer = new VerticalContainer((int) (UiAsset.BACKGROUND_FULLSCREEN.getWidth()/2 - AssetConfig.scale(0)), (int) getHeight());
	        add(contentContainer).padTop(AssetConfig.scale(-40)); 
	        
	        Container itemContainer = new Container();
	        for(PlanItem planItem: plan.getPlanItems()) {
	            // Items whose original quantity is zero or less get no icon.
	            if(planItem.getOriginalQuantity() <= 0) continue;
	            SmallBundleItem smallBundleItem = null;
	            Object item = planItem.getItem();
	            if(item instanceof Asset) {
	                smallBundleItem = new SmallBundleItem((Asset)item, planItem.getOriginalQuantity());
	            } else if(item instanceof DbResource) {
	                smallBundleItem = new SmallBundleItem((DbResource)item, planItem.getOriginalQuantity());
	            } 
	            itemContainer.add(smallBundleItem).space(13);
	        }
	        contentContainer.add(itemContainer).expandX().padTop(AssetConfig.scale(60));
	        
	        initializeCostDescription(contentContainer, plan);
	               
	        row();

	        Cell<TransformableButton> buyButton = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, widgetId, UiText.BUY_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP));
	        buyButton.bottom().expandY().padBottom(AssetConfig.scale(2));
	        buyButton.getActor().getCells().get(0).padBottom(AssetConfig.scale(0)).padLeft(AssetConfig.scale(0));
	        
	        // Set again after addTextButton so the buy button's clicks route to this window.
	        setListener(this);
	        
	        // The mystery-gift image appears only when getReward maps a reward to this plan; with
	        // reward "5" and extraInfo "a;b", only plan a shows it.
	        if(feature != null && feature.reward != null && !feature.reward.isEmpty()) {
	        	String rewardId = getReward(plan);
	        	if(getReward(plan) != null && !rewardId.isEmpty()) {
	        		TextureAssetImage itemImage = new TextureAssetImage(UiAsset.MYSTERY_GIFT);
	        		itemImage.setX(AssetConfig.scale(70));
	        		itemImage.setY(AssetConfig.scale(240));
	        		addActor(itemImage);
	        	}
	        }
	    }

		private void initializeCostDescription(Container container, Plan plan) {
			Container costContainer = new Container();
			container.add(costContainer).expand().bottom().padTop(0);
			
			Container costLineContainer = new Container();
			costContainer.add(costLineContainer).bottom().padTop(0).padBottom(AssetConfig.scale(15));
			
	        IntlLabel costTitle = new IntlLabel(IntlTranslation.getTranslation(UiText.WORTH.getText()) + "  ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW, false));
			costLineContainer.add(costTitle);
			
			// The group is sized to the cross-mark image so the label and the mark share an
			// origin. The label is added first, so scene2d draws the mark over the original cost.
			Group crossMarkLabelGroup = new Group();
			crossMarkLabelGroup.setWidth(UiAsset.SALE_CROSS_MARK2.getWidth());
			crossMarkLabelGroup.setHeight(UiAsset.SALE_CROSS_MARK2.getHeight());
			costLineContainer.add(crossMarkLabelGroup).padLeft(-AssetConfig.scale(60)).padTop(AssetConfig.scale(16));
			
			Label costValueLabel = new Label(" "+plan.getFormattedOriginalCost(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW, true));
			TextureAssetImage crossMark = new TextureAssetImage(UiAsset.SALE_CROSS_MARK2);
			
			crossMarkLabelGroup.addActor(costValueLabel);
			crossMarkLabelGroup.addActor(crossMark);

			costLineContainer.row();			
			
			// Second row: "on sale for" followed by the discounted cost and "!".
			IntlLabel contentLabel2 = new IntlLabel("on sale for", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW, false), true);
			costLineContainer.add(contentLabel2).padLeft(AssetConfig.scale(5)).padTop(-AssetConfig.scale(10));
			
			Label contentLabel = new Label(plan.getFormattedDiscountCost()+"!", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_LIGHT_YELLOW, true));
			costLineContainer.add(contentLabel).padLeft(AssetConfig.scale(5)).padTop(-AssetConfig.scale(10));
		}
	}
	
	public static boolean getIsBundleSaleOn() {
		return isBundleSaleOn;
	}
	
	public static void setIsBundleSaleOn(boolean isBundleSaleOn) {
		MultiBundleSalePopup.isBundleSaleOn = isBundleSaleOn;
	}
	
	/**
	 * Builds an id from originalFeature's start and end times, or "inactive" when no feature has
	 * been set. Stored preferences are compared against this id.
	 */
	public static String getInstanceId() {
		if(originalFeature == null) return "inactive";
		return originalFeature.startTime + originalFeature.endTime;
	}
	
	public static boolean checkAndActivate(String name, long endTime, FeaturesAndSale featureAndSale) {
		
		// Users who have not bought in this sale instance get a shortened end time
		long delta = userHasPurchased(featureAndSale) ? 0 : GameParameter.multiBundleDelta;
		long eTime = endTime - delta;
		
		long sTime = Utility.getMainGame().getCurrentEpochTimeOnServer();
		if(eTime > sTime) {
			// Both fields are set before the limit checks, because getInstanceId and getChild read
			// originalFeature.
			originalFeature = featureAndSale;
			feature = featureAndSale;

			// Parent limit reached. If the child still has room and is not a multi-bundle, a
			// single BundleSalePopup is scheduled for the first plan of the child's extraInfo. If
			// the child is a multi-bundle, control falls through and the multi popup is built from
			// the child's plans. If the child limit is also reached, only the HUD icon is shown
			// and the method returns false.
			if(limitReached())
			{
				if(!childLimitReached()) {
					feature = getChild();
					if(!isChildMultiBundle()) {
						KiwiGame.uiStage.initializeHudInUIThread(MultiBundleSaleHUDIcon.class, new Class[]{List.class, long.class}, 
								new Object[]{planList(), eTime});
						// Schedules the bundle popup only if no bundle popup is shown or queued
						// already; returns false when the child's plan id finds no plan.
						if(PopupGroup.getInstance().findPopUp(WidgetId.BUNDLE_SALE_POPUP) == null && PopupGroup.getInstance().findScheduledPopup(WidgetId.BUNDLE_SALE_POPUP) == null) {
							List<Plan> planList = AssetHelper.getPlanByID(feature.extraInfo, GenericDbHelper.DbType.GAME_DB);
							Plan plan;
							if (planList == null || planList.size() == 0){
								return false;
							}
							plan = planList.get(0);
							BundleSalePopup bundleSPopup = new BundleSalePopup(plan, sTime, endTime, "auto", getChild());
							PopupGroup.getInstance().schedulePopup(bundleSPopup);
						}
						return true;
					}
				} else {
					KiwiGame.uiStage.initializeHudInUIThread(MultiBundleSaleHUDIcon.class, new Class[]{List.class, long.class}, 
							new Object[]{planList(), eTime});
					return false;
				}
			}	
			KiwiGame.uiStage.initializeHudInUIThread(MultiBundleSaleHUDIcon.class, new Class[]{List.class, long.class}, 
					new Object[]{planList(), eTime});
			// Schedules the popup only if none is shown or queued already, which avoids duplicate
			// popups on repeated calls.
			if(PopupGroup.getInstance().findPopUp(WidgetId.MULTI_BUNDLE_SALE_POPUP) == null && PopupGroup.getInstance().findScheduledPopup(WidgetId.MULTI_BUNDLE_SALE_POPUP) == null) {
				// Building the popup is deferred until it is shown, so planList() reads feature at
				// that time.
				ScheduledPopup scPopup = new ScheduledPopup() {
					@Override
					public void showPopup() {
						MultiBundleSalePopup msPopup = new MultiBundleSalePopup(planList(), sTime, eTime, "auto");
						PopupGroup.getInstance().addPopUp(msPopup);
					}
				};
				PopupGroup.getInstance().schedulePopup(scPopup);
			}
			setIsBundleSaleOn(true);
			return true;
		}
		return false;
	}
	
	public static List<Plan> planList() {
		List<Plan> planList = new ArrayList<Plan>();
		// Each id separated by ';' is looked up in the game DB, and ids with no plan are skipped;
		// "a;x;b" with no plan for x gives [a, b].
		String[] array = feature.extraInfo.split(";");
		for(String id : array){
			List<Plan> planAssetList = AssetHelper.getPlanByID(id, GenericDbHelper.DbType.GAME_DB);
			if(planAssetList != null && !planAssetList.isEmpty()) {
				planList.add(planAssetList.get(0));
			}
		}
		return planList;
	}
	
	public static boolean userHasPurchased(FeaturesAndSale feature) {
		// The stored instance id is written by updatePurchaseCount on the first purchase in a new
		// instance.
		return User.getUserPreferences().getString(MULTI_BUNDLE_SALE_POPUP_ID, "").equals(feature.getInstanceId());
	}
	
	public static boolean limitReached() {
		// Needs both a matching stored instance and a count at or above multiBundleCount. A count
		// of "2" with a limit of 2 gives true; a different stored instance gives false whatever
		// the count.
		return User.getUserPreferences().getString(MULTI_BUNDLE_SALE_POPUP_ID, "").equals(getInstanceId()) &&
				Integer.parseInt(User.getUserPreferences().getString(MULTI_BUNDLE_COUNT, "0")) >= GameParameter.multiBundleCount;
	}
	
	public static FeaturesAndSale getChild() {
		// The "child" property must be an integer string; a missing or non-numeric value makes
		// parseInt throw NumberFormatException.
		int featureId = Integer.parseInt(originalFeature.getPropMap().get("child"));
		return AssetHelper.getFeaturesAndSaleById(featureId);
	}
	
	public static int getChildMaxPurchaseCount() {
		String count = originalFeature.getPropMap().get("child_purchase_count");
		// A missing property gives 0, so childLimitReached becomes true as soon as the stored
		// instance matches.
		return count == null ? 0 : Integer.parseInt(count);
	}
	
	public static int getChildPurchaseCount() {
		// The key is "multi_bundle_count" with "child" appended, and it defaults to 0.
		return Integer.parseInt(User.getUserPreferences().getString(MULTI_BUNDLE_COUNT+"child", "0"));
	}
	
	public static boolean isChildMultiBundle() {
		return getChild().featureName.contains("multi_bundle");
	}
	
	public static boolean childLimitReached() {
		return User.getUserPreferences().getString(MULTI_BUNDLE_SALE_POPUP_ID, "").equals(getInstanceId()) &&
				getChildPurchaseCount() >= getChildMaxPurchaseCount();
	}
	
	public static void onPurchaseComplete(Plan plan) {
		// feature may be the child at this point, so rewards come from the child's reward list.
		MultiBundleSaleHUDIcon.resetTimer();
		if(feature.reward != null && !feature.reward.isEmpty()) {
			reward(getReward(plan), feature, plan);
		}
	}
	
	public static void reward(final String reward, final FeaturesAndSale featureAndSale, final Plan plan) {
		if(reward != null && !reward.isEmpty()) {
			// The arguments are packed in a fixed order, and run unpacks them by those same
			// indices.
			List<Object> inputList = new ArrayList<Object>();
			inputList.add(reward);
			inputList.add(featureAndSale);
			inputList.add(plan);
			CustomRunnable.setRunnable(new CustomRunnable(inputList) {
				@Override
				public void run() {
					String reward = (String) inputObjList.get(0);
					FeaturesAndSale featureAndSale = (FeaturesAndSale) inputObjList.get(1);
					Plan plan = (Plan) inputObjList.get(2);
					// The reward string must be a numeric slot machine id.
					SlotPayout slotPayout = SlotProbabilityModel.getReward(Integer.parseInt(reward));
					// A resource payout is logged and shown in a GenericPopupBoth, but only when a
					// popup definition exists; an asset payout always opens an AssetRewardPopup.
					if(slotPayout.isResource()) {
						User.logGenericEvent("bundle_reward", slotPayout.reward, "resource", featureAndSale.featureName, plan.name, null, slotPayout.quantity, null);
						PopupDefinition popupDef = AssetHelper.getInstance(PopupDefinition.class, WidgetId.MULTI_BUNLDE_RESOURCE_REWARD.name());
 						if(popupDef != null) {
							GenericPopupBoth rewardPopup = new GenericPopupBoth(WidgetId.MULTI_BUNLDE_RESOURCE_REWARD);
							rewardPopup.miniGame = featureAndSale.featureName;
							rewardPopup.reward = new Reward();
							rewardPopup.reward.itemId = slotPayout.reward;
							rewardPopup.reward.quantity = slotPayout.quantity;
							rewardPopup.miniGameId = plan.name;
							rewardPopup.initData(popupDef);
							PopupGroup.getInstance().addPopUp(rewardPopup);
						}
					} else if(slotPayout.isAsset()) {
						// For asset payouts, the quantity is used as the slot asset id rather than
						// as a count, so the logged quantity is 1.
						Asset asset = AssetHelper.getAsset(AssetHelper.getSlotAsset(slotPayout.quantity).asset);
						User.logGenericEvent("bundle_reward", asset.id, "asset", featureAndSale.featureName, plan.name, null, 1, null);
						AssetRewardPopup rewardPopup = AssetRewardPopup.getInstance(WidgetId.MULTI_BUNLDE_ASSET_REWARD,asset,AssetHelper.getInstance(PopupDefinition.class, WidgetId.MULTI_BUNLDE_ASSET_REWARD.name()));
						PopupGroup.getInstance().addPopUp(rewardPopup);
					}
				}
				
			});
		}
	}
	
	/**
	 * Rewards match plans by position in the ';' lists. For example, extraInfo "a;b" with reward
	 * "5;7" gives "7" to the plan with id b. With a single reward entry, only the first plan is rewarded.
	 * extraInfo needs a second entry whenever reward has one.
	 */
	public static String getReward (Plan plan) {
		String[] rewardArray = feature.reward.split(";");
		String[] array = feature.extraInfo.split(";");
		// Stays null when the plan's id matches neither of the first two entries; with extraInfo
		// "a;b;c", plan c gets no reward.
		String reward = null; 
		if(plan.id.equals(array[0]))
			reward = rewardArray[0];
		if(rewardArray.length > 1 && plan.id.equals(array[1])) {
			reward = rewardArray[1];
		}
		return reward;
	}
	
	/**
	 * Increments the parent count until the parent limit is reached, then the child count. In a
	 * new instance, it stores the instance id, resets the child count to "0" and starts the parent
	 * count at 1. Every write is mirrored to the server. Example: a limit of 2 with parent count
	 * "2" in the current instance moves the child count from "0" to "1".
	 */
	public static void updatePurchaseCount() {
		
		String multiBundleCount = MULTI_BUNDLE_COUNT;
		
		
		// Checked before the instance comparison; in a new instance limitReached is false, so the
		// parent key is used.
		if(limitReached()){
			multiBundleCount = multiBundleCount + "child";
		}
		int count = 1;
		if(User.getUserPreferences().getString(MULTI_BUNDLE_SALE_POPUP_ID, "").equals(getInstanceId())) {
			count = Integer.parseInt(User.getUserPreferences().getString(multiBundleCount, "0")) + 1;
		} else {
			String option = MULTI_BUNDLE_SALE_POPUP_ID;
			String instanceId = getInstanceId();
			User.getUserPreferences().put(option, instanceId);
			ServerApi.addUserPreferencesOnServer(option, instanceId, true);
			
			User.getUserPreferences().put(MULTI_BUNDLE_COUNT+"child", "0");
			ServerApi.addUserPreferencesOnServer(MULTI_BUNDLE_COUNT+"child", "0",true);
		}
		User.getUserPreferences().put(multiBundleCount, count + "");
		ServerApi.addUserPreferencesOnServer(multiBundleCount, count + "",true); 
	}

}
