/*
 * Builds the thank-you pop-up shown for a cross-promoted game. It shows a heading, and when the
 * game carries encoded rewards it also shows a reward label and image. Below those come a line
 * naming the action (installing or playing) and the game, then an OK button. The constructor
 * passes the game's thanks title to the base pop-up, then sets the reward label's text if that
 * label already exists by then. Clicking either the close widget or the OK widget stashes the
 * pop-up.
 */
package com.draviria.animaltown.ui.xpromo;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.util.CrossPromoGame;
import com.bradetro.promotion.XpromoUtil;

public class XpromoThanksPopUp extends BaseXpromoPopUp {
    /**
     * Reward label; it is only created in initializeContent and stays null when the game's
     * encodedRewards is null or blank.
     */
    IntlLabel axeCount;

    private int axe;

    public XpromoThanksPopUp(CrossPromoGame _game, int _axe) {
        super(_game, _game.thanksTitle, WidgetId.XPROMO_THANKS_POPUP);
        axe = _axe;
        // In this class the label is only assigned inside initializeContent, so it is null here if
        // that method has not run yet or the game has no rewards.
        if (axeCount != null) {
            axeCount.setText(_game.thanksText, true, false);
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    @Override
    protected void initializeContent() {


        // A null or whitespace-only encodedRewards selects the THANK_YOU heading. Any other value
        // selects YOU_RECEIVED, and that same condition later adds the reward label and image.
        String receiveText = (game.encodedRewards == null || "".equals(game.encodedRewards.trim())) ? IntlTranslation
                .getTranslation(UiText.THANK_YOU.getText()) : IntlTranslation.getTranslation(UiText.YOU_RECEIVED
                .getText());
        String actionText = "";
        // The action counts as an install when it is null or contains "install" in any letter
        // case, so " Install_Now " gives INSTALLING and "play" gives PLAYING.
        if (game.action == null || game.action.trim().toLowerCase().contains("install")) {
            actionText = IntlTranslation.getTranslation(UiText.INSTALLING.getText());
        } else {
            actionText = IntlTranslation.getTranslation(UiText.PLAYING.getText());
        }

        {
            IntlLabel receive = new IntlLabel(receiveText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_WHITE),
                    true);
            receive.setAlignment(Align.center, Align.center);
            content.add(receive).top().expandX().padTop(AssetConfig.scale(10));
            if (game.encodedRewards != null && !"".equals(game.encodedRewards.trim())) {
                axeCount = new IntlLabel(game.thanksText + "", KiwiGame.getSkin().getStyle(
                        LabelStyleName.BOLD_52_WHITE), false);
                content.add(axeCount).padRight(AssetConfig.scale(150)).padTop(AssetConfig.scale(20)).padBottom(
                        AssetConfig.scale(15));
                // The image path is the xpromo subfolder for the current resolution, then "/",
                // then resourceImage, with a 128x128 region taken from the origin.
                TextureAsset axeTexture = TextureAsset.get(XpromoUtil.getXpromoSubFolder(AssetConfig.isHighResolution)
                        + "/" + game.resourceImage, 0, 0, 128, 128, false);
                TextureAssetImage axeImage = new TextureAssetImage(axeTexture);
                // The image is placed as a free actor with absolute coordinates, not in a table
                // cell. It is centred horizontally, shifted right by a scaled 30, and its top sits
                // a scaled 55 below the content's top. This uses the content size at the moment
                // this runs.
                axeImage.setX((content.getWidth() - axeImage.getWidth()) / 2 + AssetConfig.scale(30));
                axeImage.setY(content.getHeight() - axeImage.getHeight() - AssetConfig.scale(55));
                content.addActor(axeImage);
            }

            {
                actionText = "";
                if (game.action == null || game.action.trim().toLowerCase().contains("install")) {
                    actionText = IntlTranslation.getTranslation(UiText.INSTALLING.getText());
                } else {
                    actionText = IntlTranslation.getTranslation(UiText.PLAYING.getText());
                }

                // The text is the literal "for ", the translated action, a line break, then the
                // game name, e.g. "for Installing" on the first line and the name on the second.
                IntlLabel actionLabel = new IntlLabel("for " + actionText + "\n" + game.gameName,
                        KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_WHITE), true);
                actionLabel.setAlignment(Align.center, Align.center);
                content.add(actionLabel);
            }

            Cell<TransformableButton> button = content.addTextButton(UiAsset.BUTTON_MID, WidgetId.XPROMO_OKAY_BUTTON,
                    UiText.OKAY.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.XPROMO_BUTTON), true);
            button.bottom().expandY().padBottom(AssetConfig.scale(12)).padLeft(AssetConfig.scale(10));
            // Pads the top of the first cell inside the button's own table, which nudges the
            // button's text down by a scaled 4.
            button.getActor().getButton().getCells().get(0).padTop(AssetConfig.scale(4));
        }
    }

    @Override
    public void click(IWidgetId inputId) {
        // The id is cast to WidgetId, so ids of any other type throw. Ids other than the two
        // listed are ignored.
        switch ((WidgetId) inputId) {
            case CLOSE_BUTTON:
            case XPROMO_OKAY_BUTTON:
                stash(false);
                break;
        }
    }
}
