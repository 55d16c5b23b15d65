/*
 * Shows the whole seconds left until endEpochTime on the game's server clock, rechecked on reset
 * and on each act. The text is rebuilt and notifyTimerUpdate called only when that count changes;
 * endTimer is called once when it reaches zero, and reset re-arms it.
 */
package com.draviria.core.ui.view.label;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.core.utility.Utility;

/**
 * Counts down to an epoch second (server time), e.g. "5h 03m 12s".
 */
public class TimerLabel extends Label {
	private long endEpochTime;
	private final String prefix;
	private final TimerListener listener;
	private boolean truncateSpace;
	private boolean showMinutes;
	/**
	 * -1 never equals a real count, which is at least 0, so the setters use it to force the next
	 * update to rebuild the text.
	 */
	private long shownSeconds = -1;
	private boolean ended;

	public TimerLabel(long endEpochTime, String prefix, boolean truncateSpace, LabelStyle style, TimerListener listener, boolean showMinutes) {
		super(prefix, style);
		this.endEpochTime = endEpochTime;
		this.prefix = prefix;
		this.truncateSpace = truncateSpace;
		this.listener = listener;
		this.showMinutes = showMinutes;
		update();
	}

	/** Counts down to a new end. */
	public void reset(long endEpochTime) {
		this.endEpochTime = endEpochTime;
		ended = false;
		update();
	}

	public void setTruncateSpace(boolean truncateSpace) {
		this.truncateSpace = truncateSpace;
		shownSeconds = -1;
	}

	public void setShowMinutes(boolean showMinutes) {
		this.showMinutes = showMinutes;
		shownSeconds = -1;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		update();
	}

	private void update() {
		long left = Math.max(0, endEpochTime - Utility.getMainGame().getCurrentEpochTimeOnServer());
		if (left != shownSeconds) {
			shownSeconds = left;
			String space = truncateSpace ? "" : " ";
			String minutes = showMinutes ? String.format("%02dm", left / 60 % 60) + space : "";
			// E.g. 18192 seconds left gives 5h, 03m and 12s, shown as "5h 03m 12s", or "5h03m12s"
			// with truncateSpace; hours are not wrapped.
			setText(prefix + (left / 3600) + "h" + space + minutes + String.format("%02ds", left % 60));
			if (listener != null) {
				listener.notifyTimerUpdate();
			}
		}
		if (left == 0 && !ended) {
			ended = true;
			if (listener != null) {
				listener.endTimer();
			}
		}
	}
}
