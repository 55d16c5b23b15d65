package com.draviria.volcanoisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {

	@Test
	public void gameStartsInItsAndroidHost() throws Exception {
		GameHarness game = GameHarness.start();
		try {
			assertTrue(AndroidGame.isUserDataInitialized());
			assertNotNull(User.getUserPreferences().getString("kiwi_user_id"));
			assertTrue(game.activity().getDatabasePath("game.db").exists());
			assertNotNull(KiwiGame.getSkin());
			assertTrue(PopupGroup.getInstance().getStage() == KiwiGame.uiStage);
			long frame = Gdx.graphics.getFrameId();
			game.waitFor(() -> Gdx.graphics.getFrameId() > frame + 5);
		} finally {
			game.stop();
		}
	}

	@Test
	public void restartKeepsTheUserAndTheirResources() throws Exception {
		GameHarness first = GameHarness.startWith();
		String userId = User.getUserId();
		assertEquals(5000, User.getResourceCount(Resource.SILVER));
		User.updateResourceCount(Resource.SILVER, -1234);
		first.stop();

		GameHarness second = GameHarness.startWith();
		try {
			assertEquals(userId, User.getUserId());
			assertEquals(5000 - 1234, User.getResourceCount(Resource.SILVER));
		} finally {
			second.stop();
		}
	}
}
