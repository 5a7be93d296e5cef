/*
 * Snapshot of what is needed to decide whether to show the rating screen. The constructor reads
 * everything once from the rating store, under the config's prefix, and from the application's
 * launch statistics. All fields are final, so storage changes made later are not seen by an
 * existing instance. shouldShow() combines a minimum number of launches since the last showing
 * with an elapsed-days check done by isDaysAgo().
 */
package app.rating;

import app.launch.AppLaunchInfo;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import settings.SettingsStore;

import java.util.Date;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingPolicy {
    /**
     * Both delays hold Kotlin Duration values packed into a long (15 seconds and 3 minutes), so
     * they must be read through kotlin.time functions rather than as plain milliseconds.
     */
    public static final long SHOW_DELAY;
    public static final long RESHOW_DELAY;
    public final RatingStorage store;
    public final boolean debugMode;
    public final int ratingValue;
    public final boolean screenDisplayed;
    public final Date shownDate;
    public final int shownLaunchNumber;
    public final long storeTime;
    public final int launchCount;
    public final Date firstLaunchTime;
    public final boolean exceptionThrown;

    static {
        new Companion(null);
        SHOW_DELAY = DurationKt.toDuration(15, DurationUnit.SECONDS);
        RESHOW_DELAY = DurationKt.toDuration(3, DurationUnit.MINUTES);
    }

    public RatingPolicy(RatingConfig ratingConfig) {
        this.store = new RatingStorage(ratingConfig.storagePrefix);
        AppLaunchInfo statistics = BaseApplication.getInstance().statistics;
        this.debugMode = ratingConfig.debugMode;
        SettingsStore storage = this.store.storage;
        this.ratingValue = storage.getInt(0, "RATING_VALUE");
        this.screenDisplayed = storage.getBoolean("RATING_SCREEN_DISPLAYED", false);
        // When no shown date is stored, the current time is used, so a days check then counts from
        // the moment this object was created.
        this.shownDate = new Date(storage.getLong(System.currentTimeMillis(), "RATING_SHOWN_DATE"));
        this.shownLaunchNumber = storage.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER");
        // The stored store time is in milliseconds and is converted to a Duration here.
        this.storeTime = DurationKt.toDuration(this.store.getStoreTime(), DurationUnit.MILLISECONDS);
        this.launchCount = statistics.getLaunchCount();
        SettingsStore appSettings = statistics.settings;
        // A missing first-launch time becomes the epoch, 0 ms.
        this.firstLaunchTime = new Date(appSettings.getLong(0L, "application.firstLaunchTime"));
        this.exceptionThrown = appSettings.getBoolean("application.exception_thrown", false);
    }

    // True when more than the given number of days have passed since the date
    public static boolean isDaysAgo(int days, Date date) {
        Date now = new Date(System.currentTimeMillis());
        // days is widened to long before multiplying, so the product does not overflow int; days =
        // 2 adds 172,800,000 ms, and the result is true only strictly after that moment.
        return now.after(new Date((long) days * 86400000L + date.getTime()));
    }

    public final boolean shouldShow(int launches, int days) {
        // If the screen was shown at launch 4 and launches is 3, launchCount must be at least 7,
        // and the days check must also pass.
        return this.launchCount >= this.shownLaunchNumber + launches && isDaysAgo(days, this.shownDate);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
