/*
 * Fills the cross-promotion popup with the offer text, a resource image at the top right, a
 * centered game-name image and one button. The button reads install when the promoted game is
 * uninstalled and go otherwise. showPopup queues the popup only when CrossPromoGame.game is set.
 * click reports the result to XpromoServerApi with the user's id, email, device id, XP level and
 * payer flag, then stashes the popup. The install button also sends a source-update action and
 * opens either the installed package or the install link. initialiseCrossPromo passes user details
 * and server settings to CrossPromoGame.initialize.
 */
package com.draviria.animaltown.ui.xpromo;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.util.CrossPromoGame;
import com.bradetro.promotion.XpromoServerApi;
import com.bradetro.promotion.XpromoUtil;

import java.util.HashMap;

public class LaunchXpromoPopUp extends BaseXpromoPopUp {

    public LaunchXpromoPopUp(CrossPromoGame _game) {
        super(_game, _game.popupTitle, WidgetId.XPROMO_NEW_GAME_POPUP);
    }

    @Override
    protected void initializeContent() {
        System.out.println("From launch promo popup:: initialize content called ");
        IntlLabel descLabel = new IntlLabel(game.offerText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE), true);
        descLabel.setAlignment(Align.center, Align.center);
        content.add(descLabel).top().expandX().padTop(AssetConfig.scale(5));


        String resourcePath = XpromoUtil.getXpromoSubFolder() + "/" + game.resourceImage;
        TextureAsset axeTexture = TextureAsset.get(resourcePath, 0, 0, 128, 128, false);
        TextureAssetImage axeImage = new TextureAssetImage(axeTexture);
        // Pins the image to the container's top edge, 37 scaled units in from the right.
        axeImage.setX(content.getWidth() - axeImage.getWidth() - AssetConfig.scale(37));
        axeImage.setY(content.getHeight() - axeImage.getHeight());
        content.addActor(axeImage);

        TextureAsset asset = TextureAsset.get(XpromoUtil.getXpromoSubFolder() + "/" + game.gameNameImage, 0, 0, 421, 161, false);
        TextureAssetImage gameImage = new TextureAssetImage(asset);
        // Centers horizontally: with a 600-wide container and a 421-wide image, x is 89.5.
        gameImage.setX((content.getWidth() - gameImage.getWidth()) / 2);
        gameImage.setY(AssetConfig.scale(62));
        content.addActor(gameImage);
        UiText.INSTALL.getText();
        String buttonText;
        // Any state other than UNINSTALLED, including INSTALLED, gets the go label.
        if (game.gameState == CrossPromoGame.XpromoGameState.UNINSTALLED) {
            buttonText = UiText.INSTALL.getText();
        } else {
            buttonText = UiText.GO.getText();
        }
        Cell<TransformableButton> button = content.addTextButton(UiAsset.BUTTON_MID, WidgetId.XPROMO_INSTALL_BUTTON, buttonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.XPROMO_BUTTON), true);
        button.bottom().expandY().padBottom(AssetConfig.scale(6)).padLeft(AssetConfig.scale(10));
        // Adds bottom padding to the first cell of the button's inner table.
        button.getActor().getButton().getCells().get(0).padBottom(AssetConfig.scale(5));


    }

    public static void showPopup() {
        CrossPromoGame game = CrossPromoGame.game;
        // A null game means there is nothing to promote, so no popup is queued.
        if (game != null) {
            PopupGroup.getInstance().addPopUp(new LaunchXpromoPopUp(game));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        int payerFlag;
        // An absent payer preference counts as 0. Otherwise the stored string goes through
        // Integer.parseInt, so it must be a decimal integer.
        if (User.getPreference("kiwi_payer_flag_007") == null) {
            payerFlag = 0;
        } else
            payerFlag = Integer.parseInt(User.getPreference("kiwi_payer_flag_007"));

        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                // The boolean before the QA flag is false here and true for the install button.
                // That is how the server tells a close from an accept. The language is fixed to
                // "en".
                XpromoServerApi.xpromoAfterPopupShown(Config.GAME_ID, game, User.getUserId(), User.getUserPreferences().getPrimaryEmail(), User.getUserPreferences().getDeviceId(), User.getLevel(DbResource.Resource.XP), payerFlag, "en", false, ServerConfig.isQA());
                this.stash(true);
                break;
            case XPROMO_INSTALL_BUTTON:
                XpromoServerApi.xpromoAfterPopupShown(Config.GAME_ID, game, User.getUserId(), User.getUserPreferences().getPrimaryEmail(), User.getUserPreferences().getDeviceId(), User.getLevel(DbResource.Resource.XP), payerFlag, "en", true, ServerConfig.isQA());
                this.stash(false);
                // Runs after reporting and stashing, so the server call is made before the app
                // switches away.
                launchXpromoGame();
                break;

        }
    }

    public static void initialiseCrossPromo() {
        System.out.println("From launchxpromo :: initialisecrosspromo called ");
        HashMap<String, String> userDetails = new HashMap<String, String>();
        userDetails.put(XpromoUtil.getXpromoUserIdKey(), User.getUserId());
        userDetails.put(XpromoUtil.getXpromoEmailIdKey(), User.getUserPreferences().getPrimaryEmail());
        userDetails.put(XpromoUtil.getXpromoDeviceIdKey(), User.getUserPreferences().getDeviceId());
        // The test-mode argument is the inverse of ServerConfig.isProduction(), so every
        // non-production build initializes in test mode.
        CrossPromoGame.initialize(User.getUserPreferences(), KiwiGame.deviceApp.getContextObject(), Config.GAME_ID, "en", !ServerConfig.isProduction(), userDetails, ServerConfig.SERVER_BASE_URL, GameParameter.showOnlyKiwiGames);

    }

    private void launchXpromoGame() {
        // The source update is sent before leaving the app for the promoted game.
        this.updateSourceInfo();

        // Only INSTALLED opens the package directly. Every other state opens the install link.
        if (game.gameState == CrossPromoGame.XpromoGameState.INSTALLED) {
            KiwiGame.intentSender.launchPackage(game.packageName);
        } else {
            KiwiGame.intentSender.launchUri(game.installLink);
        }
    }

    private void updateSourceInfo() {
        String email = User.getUserPreferences().getPrimaryEmail();
        String deviceId = User.getUserPreferences().getDeviceId();
        // Sends the game's id, action and encoded rewards together with the user's email and
        // device id.
        ServerApi.takeAction(ServerAction.XPROMO_SOURCE_UPDATE, email, deviceId, game.id, game.action, game.encodedRewards);
    }

    public static void processXPromoCampaign(Level newLevel) {

    }

    @Override
    protected void pushRequiredTextureAssets() {
        // do nothing;
    }
}
