/*
 * Runs a full-screen slot-machine minigame with three SlotReel actors, built from the first three
 * SlotMachine records, a resource bar, and one shared stop button. Each reel receives this popup
 * and reports back through onSpinStart, onSpinStopping and onSpinStop. While a reel spins, the
 * other reels cannot be touched and carry a faded overlay, and the stop button is live. On
 * closing, stash disposes every reel and passes the wager of any reel still spinning to
 * User.updateResourceCount. Game sounds are paused on construction and on onResume, and resumed in
 * stash.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.el.SharedConfig;

import java.util.ArrayList;
import java.util.List;

public class MiniGameSlotsPopup extends PopUp implements IClickListener {

	public Container resourceBar = null;
	/**
	 * Set by onSpinStart and never cleared, so once any reel has spun, closing passes false to
	 * stash.
	 */
	public boolean playedFlag = false;

	private VerticalContainer slotsContainer;
	private List<SlotReel> reels = new ArrayList<SlotReel>();
	private Button stopSpinButton;
	private Container stopSpinButtonGrayout;

	// current active reel (which is being stopped at the moment)
	public SlotReel activeReel;
	/**
	 * Created anew on each spin start. There are two because an actor can have only one parent,
	 * and two reels need an overlay.
	 */
	private Image fadeImage1;
	private Image fadeImage2;

	public MiniGameSlotsPopup() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.MINI_GAME_SLOTS_POPUP);

		initializePopup();

		// Paired with resumeAll in stash; onResume pauses sounds again when the popup comes back.
		SharedConfig.soundManager.pauseAll();
	}

	private void initializePopup() {
		initTitleAndCloseButton(UiText.MINIGAME_SLOTS_POPUP_TITLE.getText(), (int) AssetConfig.scale(415), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);

		slotsContainer = new VerticalContainer((int) AssetConfig.scale(580), (int) AssetConfig.scale(350));

		Container container = new Container();
		// resourceBar is assigned inline and filled by Shop.initResourceBar; Shop.updateResources
		// later refreshes it on each spin start and stop.
		Shop.initResourceBar(container, resourceBar = new Container());
		container.setX(AssetConfig.scale(390));
		container.setY(AssetConfig.scale(387));
		addActor(container);

		Container innerContainer = new Container(UiAsset.SLOT_BG);
		// At least three slot machines must exist, or get(2) throws IndexOutOfBoundsException.
		List<SlotMachine> slotMachinesList = SlotMachine.getAllSlotMachines();
		SlotReel slotReel = new SlotReel(slotMachinesList.get(0), this);
		innerContainer.add(slotReel).padLeft(AssetConfig.scale(4)).padTop(AssetConfig.scale(10));
		SlotReel slotReel1 = new SlotReel(slotMachinesList.get(1), this);
		innerContainer.add(slotReel1).padLeft(AssetConfig.scale(4)).padTop(AssetConfig.scale(10));
		SlotReel slotReel2 = new SlotReel(slotMachinesList.get(2), this);
		innerContainer.add(slotReel2).padLeft(AssetConfig.scale(4)).padTop(AssetConfig.scale(10));

		reels.add(slotReel);
		reels.add(slotReel1);
		reels.add(slotReel2);

		slotsContainer.add(innerContainer).padBottom(AssetConfig.scale(4));
		slotsContainer.addTextButton(UiAsset.BUTTON_XLARGE, WidgetId.STOP_SPIN_BUTTON, UiText.MINIGAME_SLOTS_STOP_SPIN.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).bottom().padBottom(7);

		// The stop button is looked up by its id in the cell that addTextButton just created.
		stopSpinButton = (Button) slotsContainer.getCell(WidgetId.STOP_SPIN_BUTTON).getActor();
		stopSpinButtonGrayout = new Container(UiAsset.BUTTON_XLARGE_GRAYOUT);
		// Calling this here makes the stop button start disabled and grayed out until a reel
		// begins spinning.
		onSpinStopping();
		slotsContainer.setX(AssetConfig.scale(200));
		// Routes STOP_SPIN_BUTTON clicks from the slots container to click below.
		slotsContainer.setListener(this);
		addActor(slotsContainer);

		Image announcerImage = new TextureAssetImage(UiAsset.SLOT_ANNOUNCER);
		announcerImage.setY(AssetConfig.scale(17));
		addActor(announcerImage);
	}

	@Override
	public void click(IWidgetId id) {

		switch ((WidgetId) id) {
		case CLOSE_BUTTON:
			stash(!playedFlag);
			break;

		case STOP_SPIN_BUTTON:
			// activeReel is null whenever no reel is spinning, so a click then does nothing.
			if (activeReel != null)
				activeReel.stopSpin();
			break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	@Override
	public void stash(boolean closeAll) {
		// The parent stash runs first; then each reel is disposed, and a reel still spinning has
		// its wager quantity passed on.
		super.stash(closeAll);
		for (SlotReel reel : reels) {
			reel.dispose();

			// update the wager amount only if the reel was spinning
			if (reel.isSpinning()) {
				User.updateResourceCount(reel.slotMachine.getResource(), reel.wagerQuantity);
			}
		}

		SharedConfig.soundManager.resumeAll();
	}

	public void onSpinStart(SlotReel reel) {
		// disable other reels
		playedFlag = true;
		activeReel = reel;
		fadeImage1 = new TextureAssetImage(UiAsset.FADED_BG.getAsset());
		// Each overlay fades to 40% opacity over 0.1 seconds.
		fadeImage1.addAction(Actions.alpha(0.4f, 0.1f));
		// The overlay is scaled to 184 by 260 pixels whatever the texture size; for example, a
		// texture 92 wide gets scaleX 2.
		fadeImage1.setScaleX(184f / fadeImage1.getWidth());
		fadeImage1.setScaleY(260f / fadeImage1.getHeight());
		fadeImage2 = new TextureAssetImage(UiAsset.FADED_BG.getAsset());
		fadeImage2.addAction(Actions.alpha(0.4f, 0.1f));
		fadeImage2.setScaleX(184f / fadeImage2.getWidth());
		fadeImage2.setScaleY(260f / fadeImage2.getHeight());
		for (SlotReel otherReel : reels) {
			if (otherReel != reel) {
				otherReel.setTouchable(Touchable.disabled);
				// The first other reel receives fadeImage1 and the second receives fadeImage2,
				// because fadeImage1 already has a parent by then.
				if (fadeImage1.getParent() != null)
					otherReel.addActor(fadeImage2);
				else
					otherReel.addActor(fadeImage1);
			}
		}
		stopSpinButton.setTouchable(Touchable.enabled);
		// Removing the grayout child shows the live button underneath.
		stopSpinButtonGrayout.remove();

		// update resources
		Shop.updateResources(resourceBar);

	}

	public void onSpinStopping() {
		stopSpinButton.setTouchable(Touchable.disabled);
		// The grayout is added as a child of the button itself, so it draws over the button and
		// stays with it.
		stopSpinButton.addActor(stopSpinButtonGrayout);
	}

	public void onSpinStop() {

		// The fade images exist only after onSpinStart, which also sets activeReel, so this check
		// keeps remove from running on null images.
		if (activeReel != null) {
			for (SlotReel otherReel : reels) {
				otherReel.setTouchable(Touchable.enabled);
			}
			fadeImage1.remove();
			fadeImage2.remove();
		}
		activeReel = null;

		// update resources
		Shop.updateResources(resourceBar);

	}

	public void onResume() {
		SharedConfig.soundManager.pauseAll();

	}
}
