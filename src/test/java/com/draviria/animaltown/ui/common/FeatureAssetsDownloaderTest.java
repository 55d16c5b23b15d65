/*
 * Tests checkAndDownloadAssets, which reports whether a feature's asset folder is ready locally
 * and otherwise requests its zip from the backend. A shipped folder reads as ready at once. A
 * missing one reads false, is fetched and unpacked, and then reads true. An unknown feature is
 * requested but leaves no folder behind.
 */
package com.draviria.animaltown.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.draviria.backend.StandInRequests;
import com.draviria.volcanoisland.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureAssetsDownloaderTest {

	@Test
	public void shippedFolderIsReadyAndMissingOneIsDownloaded() throws Exception {
		GameHarness game = GameHarness.startWith();
		try {
			// Deleting the local summer_sale folder first makes the check start from a missing
			// folder, even if an earlier run left one.
			Gdx.files.local("ui/generic/summer_sale/").deleteDirectory();
			assertTrue(FeatureAssetsDownloader.checkAndDownloadAssets("ui/generic/island_news/", "", "ui/generic/island_news/images.zip"));

			assertFalse(FeatureAssetsDownloader.checkAndDownloadAssets("ui/generic/summer_sale/", "", "ui/generic/summer_sale/images.zip"));
			assertNotNull(StandInRequests.await("/ui/generic/summer_sale/images.zip"));
			// The download finishes asynchronously, so the test waits for image.png from the
			// unpacked zip before checking again.
			game.waitFor(() -> Gdx.files.local("ui/generic/summer_sale/image.png").exists());
			assertTrue(FeatureAssetsDownloader.checkAndDownloadAssets("ui/generic/summer_sale/", "", "ui/generic/summer_sale/images.zip"));

			assertFalse(FeatureAssetsDownloader.checkAndDownloadAssets("ui/generic/no_such_feature/", "", "ui/generic/no_such_feature/images.zip"));
			assertNotNull(StandInRequests.await("/ui/generic/no_such_feature/images.zip"));
			// A short sleep gives the failed download time to write anything before the test
			// checks that no folder exists.
			Thread.sleep(200);
			assertFalse(Gdx.files.local("ui/generic/no_such_feature/").exists());
		} finally {
			// Removed again in finally so a later run also sees the folder missing.
			Gdx.files.local("ui/generic/summer_sale/").deleteDirectory();
			game.stop();
		}
	}
}
