/*
 * Gives each subclass a SubscriptionTimes that reads and writes the settings passed in.
 */
package app.subscription4;

import settings.SettingsStore;

public abstract class SubscriptionBase {
	public final SubscriptionTimes times;

	public SubscriptionBase(SettingsStore settings) {
		this.times = new SubscriptionTimes(settings);
	}
}
