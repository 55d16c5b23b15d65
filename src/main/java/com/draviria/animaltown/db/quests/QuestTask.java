package com.draviria.animaltown.db.quests;

import android.util.Log;

/**
 * Quest tasks. The quests themselves are not part of this build: actions are logged.
 */
public class QuestTask {

	public static void notifyAction(ActivityTaskType type, String target, String action) {
		Log.i("QuestTask", "Action " + type + " " + target + " " + action);
	}
}
