/*
 * Reads and writes subscription timing values in SettingsStore under fixed keys; setStartTime
 * saves the start time and getStartTime reads it back.
 */
package app.subscription4;

import settings.SettingsStore;

public final class SubscriptionTimes implements StartTimeRecorder {
	public final SettingsStore settings;

	public SubscriptionTimes(SettingsStore settings) {
		this.settings = settings;
	}

	public final long getStartTime() {
		// Returns 0 when no start time was ever stored; getLong takes the default before the key.
		return this.settings.getLong(0L, "SUBSCRIPTION_START_TIME");
	}

	public final boolean isFeedbackScreenDisplayed() {
		return this.settings.getBoolean("SUBSCRIPTION_FEEDBACK_SCREEN_DISPLAYED", false);
	}

	@Override
	public final void setStartTime(long timeMillis) {
		this.settings.putLong(timeMillis, "SUBSCRIPTION_START_TIME");
	}
}
