package com.draviria.animaltown.ui.common;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;
import com.draviria.animaltown.backend.ServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The images of a feature: shipped with the game or downloaded into the game's local files.
 */
public class FeatureAssetsDownloader {
	private static final String TAG = "FeatureAssetsDownloader";
	private static final Executor executor = Executors.newSingleThreadExecutor();

	/**
	 * True when the feature's folder is in the game's files. Otherwise the folder's zip is fetched
	 * from the game server in the background and unpacked into the folder, and the answer is false:
	 * the feature can show at a later start.
	 */
	public static boolean checkAndDownloadAssets(String folder, String prefix, final String zipPath) {
		final FileHandle localFolder = Gdx.files.local(prefix + folder);
		if (localFolder.exists() || Gdx.files.internal(prefix + folder).exists()) {
			return true;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String url = ServerConfig.SERVER_BASE_URL + "/" + zipPath;
				try (InputStream in = new URL(url).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
					for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
						if (!entry.isDirectory()) {
							localFolder.child(entry.getName()).writeBytes(StreamUtils.copyStreamToByteArray(zip), false);
						}
					}
					Log.i(TAG, "Downloaded " + url + " into " + localFolder.path());
				} catch (IOException e) {
					Log.e(TAG, "Download failed: " + url, e);
				}
			}
		});
		return false;
	}
}
