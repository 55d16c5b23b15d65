package com.draviria.core.ui.view.label;

/**
 * Hears a timer label's ticks and its end.
 */
public interface TimerListener {
	/** Each second, while the timer runs. */
	void notifyTimerUpdate();

	/** Once, when the timer reaches its end. */
	void endTimer();
}
