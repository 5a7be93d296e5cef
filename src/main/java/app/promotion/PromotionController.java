/*
 * Gates a one-time "what's new" promotion. Eligibility is fixed once, in the constructor, by
 * passing the stored previous version and "6.7.0" to Version.isOlderThan. isEnabled also needs the
 * displayed flag unset and the subscription test value not equal to "features". reset sets that
 * flag, so every later isEnabled call returns false. The constructor also refreshes the widget
 * when it reports that it needs a refresh.
 */
package app.promotion;

import com.zenrolio.foundation.android.BaseApplication;
import settings.SettingsStore;
import app.feature.Gate;
import widget.WidgetController;
import app.calculator4.Version;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionController implements Gate {
	static {
		new Companion(null);
	}

	public final SettingsStore settings;
	public final boolean whatsNewEnabled;

	public PromotionController(SettingsStore settingsStore, WidgetController widgetService) {
		Intrinsics.checkNotNullParameter(settingsStore, "applicationSettings");
		Intrinsics.checkNotNullParameter(widgetService, "widgetController");
		this.settings = settingsStore;
		String stringAnalyticsValue = BaseApplication.getInstance().statistics.settings.getString("application.prev_version", null);
		boolean upgradedFromOlder = false;
		// A missing or empty previous version leaves the promotion off for this instance.
		if (stringAnalyticsValue != null && stringAnalyticsValue.length() != 0) {
			upgradedFromOlder = new Version(stringAnalyticsValue).isOlderThan(new Version("6.7.0"));
		}
		this.whatsNewEnabled = upgradedFromOlder;
		if (widgetService.needsRefresh()) {
			widgetService.refresh();
		}
	}

	@Override
	public final boolean isEnabled() {
		SettingsStore settingsStore = this.settings;
		String value = settingsStore.getString("subscriptions_test_value");
		// areEqual is null-safe, so an unset test value does not block the promotion.
		return this.whatsNewEnabled && !settingsStore.getBoolean("whatsnew_promotion_displayed", false) && !Intrinsics.areEqual(value, "features");
	}

	@Override
	public final void reset() {
		this.settings.putBoolean("whatsnew_promotion_displayed", true);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker $constructor_marker) {
		}
	}
}
