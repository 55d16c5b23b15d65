/*
 * Runs one slot-machine reel inside the slots popup. It shows the wager and the maximum prize,
 * takes a spin click, picks the reward up front from SlotProbabilityModel, plays it through a
 * Spinner, and then credits and reports the result. A spin goes click, then startSpin, then
 * stopSpin, then onSpinCompleted, and these calls share wagerQuantity, reward, rewardResource and
 * resourceDiff. Whether reward is null decides if the layout shows the prize preview or the
 * won-amount overlay. The wager is taken from the local balance when the spin starts and the prize
 * is added when it completes, but the server gets a single net difference map.
 */
package com.draviria.animaltown.minigame;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.Spinner;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.MiniGameSlotsPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlotReel extends Container {
    private static final String MGSLOTS_GAME_EVENT = "mg_slots_spin";
    public SlotMachine slotMachine;
    /**
     * Cost of the next spin. It is read from SlotProbabilityModel at construction and read again
     * after each completed spin.
     */
    public int wagerQuantity;
    /**
     * Result of the latest spin. It is null until the first spin, which makes the layout show the
     * pre-spin preview instead of the won overlay.
     */
    public SlotProbabilityModel.SlotReward reward;
    public DbResource.Resource rewardResource;
    private int symbolHeight;
    private float margin;
    private float symbolHeightPlusMargin;
    private List<Symbol> symbols;
    private Spinner spinner;
    private MiniGameSlotsPopup parentPopUp;
    private Container raySpinContainer;
    private Container payoutContainer;
    private VerticalContainer overlayContainer;
    private CompositeButton spinNowButton;
    private UiAsset wagerAsset;
    /**
     * Net resource changes for the current spin. It starts in startSpin with the negative wager,
     * gets the reward added in onSpinCompleted, and is then sent to the server.
     */
    private Map<DbResource.Resource, Integer> resourceDiff;

    public SlotReel(SlotMachine slotMachine, MiniGameSlotsPopup parentPopUp) {
        super(UiAsset.SLOT_REEL_BG);

        // Setting up the reel.
        this.slotMachine = slotMachine;
        wagerQuantity = SlotProbabilityModel.getWagerAmount(slotMachine);
        // Reel symbols use the height of the silver spin background, whatever the machine's
        // resource is.
        symbolHeight = UiAsset.SILVER_SPIN_BG.getHeight();
        margin = 4;
        symbolHeightPlusMargin = symbolHeight + margin;
        this.parentPopUp = parentPopUp;
        raySpinContainer = new Container(UiAsset.RAY_SPIN_BG);
        payoutContainer = new Container(UiAsset.SLOTS_PAYOUT_BG);
        overlayContainer = new VerticalContainer();

        // The overlay holds everything that is swapped between the idle, spinning and won states.
        // maxSize keeps it within the silver spin background's size.
        add(overlayContainer).top().padTop(AssetConfig.scale(13)).center().expand().bottom().padBottom(AssetConfig.scale(13)).maxSize(UiAsset.SILVER_SPIN_BG.getWidth(),UiAsset.SILVER_SPIN_BG.getHeight());
        setListener(this);

        // This runs before symbols and spinner are built, so the layout method must cope with a
        // null spinner.
        initializeBettingAndRewardsLayout();

        symbols = new ArrayList<Symbol>();
        symbols.add(new Symbol(UiAsset.SILVER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.SILVER));
        symbols.add(new Symbol(UiAsset.GOLD_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.GOLD));
        symbols.add(new Symbol(UiAsset.AXE_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.AXE));
        symbols.add(new Symbol(UiAsset.CHEER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.CHEER));
        symbols.add(new Symbol(UiAsset.CHEER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.ENERGY));
        // The Spinner is built last because it needs the finished symbol list.
        spinner = new Spinner(symbols, symbolHeight, this);
    }

    /**
     * Rebuilds the overlay for the idle state. With reward null it shows the preview, and
     * otherwise it shows what was won; both end with the spin button.
     */
    private void initializeBettingAndRewardsLayout() {
        //clear overlay container and the setup again based on state
        raySpinContainer.remove();
        // spinner is still null on the first call, which comes from the constructor.
        if(spinner != null) spinner.remove();
        payoutContainer.clear();

        if (reward == null) {
            //payout picture
            overlayContainer.addActor(raySpinContainer);
            overlayContainer.addImage(UiAsset.MAX_PRIZE_ICON).top();

            //image of chest
            if (DbResource.Resource.SILVER.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.SILVER_SPIN_BG);
                raySpinContainer.addImage(UiAsset.SILVER_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.SILVER_SPIN_NOW_ICON;
            } else if (DbResource.Resource.GOLD.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.GOLD_SPIN_BG);
                raySpinContainer.addImage(UiAsset.GOLD_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.GOLD_SPIN_NOW_ICON;
            } else if (DbResource.Resource.AXE.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.AXE_SPIN_BG);
                raySpinContainer.addImage(UiAsset.AXE_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.AXE_SPIN_NOW_ICON;
            }

            //payout
            Label payoutValueLabel = new Label("" + slotMachine.getMaximumReward(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW,true));
            // Centres the label horizontally. For example, a 120-wide container and a 40-wide
            // label give x = 40.
            payoutValueLabel.setX((payoutContainer.getWidth() - payoutValueLabel.getWidth()) / 2);
            payoutValueLabel.setY(-4);
            payoutContainer.addActor(payoutValueLabel);


            overlayContainer.add(payoutContainer).padTop(65);

        } else {
            //reward overlay
            overlayContainer.addImage(UiAsset.YOU_WON_ICON).top().padTop(-8);
            final Label payoutValueLabel = new Label("" + reward.quantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW,true));
            payoutValueLabel.setX((payoutContainer.getWidth() - payoutValueLabel.getWidth()) / 2);
            payoutValueLabel.setY(-5);
            payoutContainer.addActor(payoutValueLabel);

            TextureAssetImage rewardItemImage = null;
            if (rewardResource.equals(DbResource.Resource.SILVER)) {
                rewardItemImage = new TextureAssetImage(UiAsset.SILVER_REWARD_ICON);
            } else if (rewardResource.equals(DbResource.Resource.CHEER)) {
                rewardItemImage = new TextureAssetImage(UiAsset.CHEER_REWARD_ICON);
            } else if (rewardResource.equals(DbResource.Resource.GOLD)) {
                rewardItemImage = new TextureAssetImage(UiAsset.GOLD_REWARD_ICON);
            } else if (rewardResource.equals(DbResource.Resource.AXE)) {
                rewardItemImage = new TextureAssetImage(UiAsset.AXE_REWARD_ICON);
            } else if (rewardResource.equals(DbResource.Resource.ENERGY)) {
                rewardItemImage = new TextureAssetImage(UiAsset.ENERGY_REWARD_ICON);
            }
            // Places the icon 15 to the right of the label, but no further than 17 from the right
            // edge. With width 200 and a label at x 80 that is 40 wide, x = min(183, 135) = 135.
            rewardItemImage.setX(Math.min(payoutContainer.getWidth() - 17, payoutValueLabel.getX() + payoutValueLabel.getWidth() + 15));
            rewardItemImage.setY((payoutContainer.getHeight() - rewardItemImage.getHeight()) / 2 + 4);
            payoutContainer.addActor(rewardItemImage);
            overlayContainer.add(payoutContainer).padTop(10).padLeft(-20).center().expand();

        }
        //spin button

        if (null == spinNowButton) {
            Label.LabelStyle spinLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN);
            TextButton.TextButtonStyle wagerButtonStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
            spinNowButton = new CompositeButton(UiAsset.SPIN_BUTTON, spinLabelStyle, wagerAsset, wagerButtonStyle, WidgetId.SPIN_NOW_BUTTON, WidgetId.WAGER_LABEL, null, "", UiText.MINIGAME_SLOTS_SPIN_NOW.getText(), this, true);
            ((Button) spinNowButton.getCell(WidgetId.SUB_BUTTON).getActor()).getCells().get(0).padLeft(9).top().padTop(-4);
        }
        spinNowButton.updateValueLabel("" + wagerQuantity);
        // The button is re-added on every rebuild, inside a new TransformableContainer each time.
        overlayContainer.add(new TransformableContainer(spinNowButton)).bottom().padLeft(5).center();
    }

    /**
     * Swaps the overlay to the spinner and passes it the resource that was already chosen.
     */
    private void initializeSpinningLayout() {
        overlayContainer.clear();
        // Clearing the ray container drops the chest image, so only the ray background stays
        // behind the spinner.
        raySpinContainer.clear();
        overlayContainer.addActor(raySpinContainer);
        overlayContainer.add(spinner);
        spinner.startSpin(rewardResource);
    }


    /**
     * The outcome is decided here, before any animation, and the spinner only plays it back.
     */
    private void chooseReward() {
        reward = SlotProbabilityModel.getReward(slotMachine,wagerQuantity);
        rewardResource = reward.resource;

    }

    public void startSpin() {
        // Returning early while a spin is running stops a second click from charging the wager
        // twice.
        if (spinner.getState() == Spinner.State.STARTED) {
            return;
        }
        // This must run before initializeSpinningLayout, because that method reads rewardResource.
        chooseReward();
        initializeSpinningLayout();
        resourceDiff = User.getNewResourceDifferenceMap();
        // For example, a wager of 10 on a silver machine gives {SILVER: -10}, and this is applied
        // locally at once.
        resourceDiff.put(slotMachine.getResource(), -wagerQuantity);

        //spin down the amount
        User.updateResourceCount(resourceDiff);
        parentPopUp.onSpinStart(this);
    }

    /**
     * Does nothing if the spinner has already stopped, so the popup is told that the spin is
     * stopping only once.
     */
    public void stopSpin() {
        if(spinner.getState() == Spinner.State.STOPPED) {
            return;
        }

        spinner.stopSpin();
        parentPopUp.onSpinStopping();
    }

    public void onSpinCompleted() {
        SoundList.EventSoundList.SLOTS_SPIN.stop();

        // Only the reward goes into this local update, because the wager was already taken in
        // startSpin. Applying resourceDiff here would charge it a second time.
        Map<DbResource.Resource, Integer> tempResourceDiff = User.getNewResourceDifferenceMap();
        tempResourceDiff.put(rewardResource, reward.quantity);
        // When resourceDiff already has an entry for the reward resource, the wager is netted out.
        // Wagering 10 silver and winning 25 silver records +15.
        if(resourceDiff.containsKey(rewardResource)){
            resourceDiff.put(rewardResource, reward.quantity - wagerQuantity);
        } else {
            resourceDiff.put(rewardResource, reward.quantity);
        }
        User.updateResourceCount(tempResourceDiff);

        parentPopUp.onSpinStop();
        // Sends two quest events: the generic slots spin, and the same name plus an underscore and
        // the machine's resource name passed through Utility.toLowerCase.
        QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, MGSLOTS_GAME_EVENT);
        QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, MGSLOTS_GAME_EVENT + "_" + Utility.toLowerCase(slotMachine.getResource().name()));

        // The server gets both the gross reward and the net diff for the spin.
        ServerApi.takeAction(ServerAction.MINIGAME_SLOTS_SPIN, slotMachine, wagerQuantity, reward.resource, reward.quantity, resourceDiff);

        //reset wager quantity
        wagerQuantity = SlotProbabilityModel.getWagerAmount(slotMachine);

        //display reward now
        initializeBettingAndRewardsLayout();

        // The award sound plays after the won overlay has been rebuilt.
        SoundList.EventSoundList.SLOTS_PRIZE_AWARD.play();
    }

    @Override
    public void click (IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {
            case SPIN_NOW_BUTTON:
                // The spin starts only if the user holds at least the wager. Otherwise JamPopup is
                // shown for that resource and amount, with the source suffixed by the machine's
                // resource name.
                if(slotMachine.getResource().getUserCurrentQuantity() >= wagerQuantity) {
                    startSpin();
                } else {
                    JamPopup.show(null, slotMachine.getResource(), wagerQuantity, JamPopup.JamPopupSource.MINIGAME_SLOTS.setSuffix(slotMachine.getResourceName()), "", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Releases the symbol textures by marking them disposable again, reversing what the Symbol
     * constructor set.
     */
    public void dispose() {
        for(Symbol symbol: symbols) {
            symbol.textureAsset.setAsDisposableAsset();
        }
    }

    public boolean isSpinning(){
        return spinner.isSpinning();
    }

    private void updateWagerLabel(){
        ((Label)spinNowButton.getCell(WidgetId.WAGER_LABEL).getActor()).setText("" + wagerQuantity);
    }

    /**
     * Pairs a reel texture with the resource it pays out. The constructor marks the texture as
     * non-disposable and loads it at once, so it stays loaded until dispose.
     */
    public class Symbol {
        public TextureAsset textureAsset;
        public DbResource.Resource resource;

        public Symbol(TextureAsset textureAsset, DbResource.Resource resource) {
            this.textureAsset = textureAsset;
            this.textureAsset.setAsInDisposableAsset();
            this.resource = resource;
            this.textureAsset.load();
        }
    }
}
