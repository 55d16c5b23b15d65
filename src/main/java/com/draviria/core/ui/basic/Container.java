package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;

/**
 * A table of widgets, optionally on a background image (its size is then the image's). A click on
 * a widget that has an id (or on the container, when it has one) goes to the container's click
 * listener; without one, it goes on to the nearest enclosing container that has one.
 */
public class Container extends Table implements IClickListener {
	private WidgetClickListener listener;

	public Container() {
	}

	public Container(UiAsset background) {
		setBackground(background);
	}

	/** On the image stretched to any size, its borders kept as the inset says. */
	public Container(InsetSize inset, UiAsset background) {
		setBackground(new NinePatchDrawable(new NinePatch(background.getAsset().getTextureRegion(), inset.left, inset.right, inset.top, inset.bottom)));
		setSize(background.getWidth(), background.getHeight());
	}

	/** A container that is itself a widget with that id. */
	public Container(UiAsset background, IWidgetId widgetId) {
		this(background);
		setWidgetId(this, widgetId);
	}

	public void setBackground(UiAsset background) {
		setBackground(new TextureRegionDrawable(background.getAsset().getTextureRegion()));
		setSize(background.getWidth(), background.getHeight());
	}

	public Cell<TransformableButton> addTextButton(UiAsset background, IWidgetId widgetId, String text, TextButtonStyle style) {
		return addTextButton(background, widgetId, text, style, true);
	}

	public Cell<TransformableButton> addTextButton(UiAsset background, IWidgetId widgetId, String text, TextButtonStyle style, boolean touchable) {
		TransformableButton button = new TransformableButton(background, widgetId, text, style);
		button.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
		return add(button);
	}

	/** A button showing only its image. */
	public Cell<Button> addButton(UiAsset image, IWidgetId widgetId) {
		Button button = new Button(new TextureRegionDrawable(image.getAsset().getTextureRegion()));
		setWidgetId(button, widgetId);
		return add(button);
	}

	public Cell<Image> addImage(UiAsset image) {
		return add(new TextureAssetImage(image));
	}

	/** The image of the asset, or of the fallback when the asset's file is not there. */
	public Cell<Image> addTextureAssetImage(TextureAsset asset, TextureAsset fallback) {
		return add(new TextureAssetImage(asset.exists() ? asset : fallback));
	}

	/** The cell of the widget with that id. */
	public Cell getCell(IWidgetId widgetId) {
		for (Cell cell : getCells()) {
			if (cell.getActor() != null && cell.getActor().getUserObject() == widgetId) {
				return cell;
			}
		}
		return null;
	}

	public void setListener(IClickListener clickListener) {
		removeListener();
		listener = new WidgetClickListener(clickListener);
		addListener(listener);
	}

	public ClickListener getListener() {
		return listener;
	}

	public void removeListener() {
		if (listener != null) {
			removeListener(listener);
			listener = null;
		}
	}

	/** Clicks reach a plain container only when it is set as a listener. */
	@Override
	public void click(IWidgetId widgetId) {
	}

	protected static void setWidgetId(Actor actor, IWidgetId widgetId) {
		actor.setUserObject(widgetId);
		actor.setName(widgetId.getName());
	}

	private class WidgetClickListener extends ClickListener {
		private final IClickListener clickListener;

		WidgetClickListener(IClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (widgetIdOf(event.getTarget()) == null || !super.touchDown(event, x, y, pointer, button)) {
				return false;
			}
			// The innermost container with a listener takes the click; outer ones do not see it.
			event.stop();
			return true;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			IWidgetId widgetId = widgetIdOf(event.getTarget());
			if (widgetId != null) {
				clickListener.click(widgetId);
			}
		}

		private IWidgetId widgetIdOf(Actor target) {
			for (Actor actor = target; actor != null; actor = actor.getParent()) {
				if (actor.getUserObject() instanceof IWidgetId) {
					return (IWidgetId) actor.getUserObject();
				}
				if (actor == Container.this) {
					break;
				}
			}
			return null;
		}
	}
}
