package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * An image file (or a region of one) of the game's files. The texture is loaded on first use and
 * shared by every asset of the same file and region.
 */
public class TextureAsset {
	private static final Map<String, TextureAsset> assets = new HashMap<String, TextureAsset>();

	private final String fileName;
	private final int x, y, width, height;
	private boolean disposable;
	private TextureRegion region;

	private TextureAsset(String fileName, int x, int y, int width, int height, boolean disposable) {
		this.fileName = fileName;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.disposable = disposable;
	}

	/** The whole image. */
	public static TextureAsset get(String fileName, boolean disposable) {
		return get(fileName, 0, 0, -1, -1, disposable);
	}

	/** A width x height region of the image, starting at (x, y) from its top left. */
	public static synchronized TextureAsset get(String fileName, int x, int y, int width, int height, boolean disposable) {
		String key = fileName + ":" + x + "," + y + "," + width + "," + height;
		TextureAsset asset = assets.get(key);
		if (asset == null) {
			asset = new TextureAsset(fileName, x, y, width, height, disposable);
			assets.put(key, asset);
		}
		return asset;
	}

	public void setAsDisposableAsset() {
		disposable = true;
	}

	public void setAsInDisposableAsset() {
		disposable = false;
	}

	/** Files downloaded into the game's local files come before those shipped with it. */
	private FileHandle file() {
		FileHandle local = Gdx.files.local(fileName);
		return local.exists() ? local : Gdx.files.internal(fileName);
	}

	/** Whether the image file is in the game's local files or shipped with the game. */
	public boolean exists() {
		return file().exists();
	}

	public synchronized void load() {
		if (region == null) {
			Texture texture = new Texture(file());
			region = width < 0 ? new TextureRegion(texture) : new TextureRegion(texture, x, y, width, height);
		}
	}

	public TextureRegion getTextureRegion() {
		load();
		return region;
	}

	public int getWidth() {
		return width < 0 ? getTextureRegion().getRegionWidth() : width;
	}

	public int getHeight() {
		return height < 0 ? getTextureRegion().getRegionHeight() : height;
	}
}
