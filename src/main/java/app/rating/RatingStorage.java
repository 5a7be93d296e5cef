/*
 * Keeps rating data in the application settings, under a key prefix when one is given, and also
 * exposes the launch statistics. The user's choice is stored as an int and matched back to a
 * UserChoice constant. Store time is the span between a saved mark and a later updateStoreTime()
 * call. The getters fall back to defaults when a key is absent.
 */
package app.rating;

import app.launch.AppLaunchInfo;

import com.zenrolio.foundation.android.BaseApplication;

import prefs.PrefixedSettingsStore;
import settings.SettingsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RatingStorage {
    public final SettingsStore storage;
    public final AppLaunchInfo settings;

    static {
        new Companion(null);
    }

    public RatingStorage() {
        this(null, 1, null);
    }

    public RatingStorage(String prefix) {
        // A null prefix uses the shared settings directly; any other prefix reads and writes keys
        // through a PrefixedSettingsStore.
        this.storage = prefix == null ? BaseApplication.getSettings() : new PrefixedSettingsStore(BaseApplication.getSettings(), prefix);
        this.settings = BaseApplication.getInstance().statistics;
    }

    /**
     * When bit 1 of mask is set, the prefix argument is replaced with null; the no-argument
     * constructor passes mask 1 and so gets unprefixed storage.
     */
    public RatingStorage(String prefix, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : prefix);
    }

    public final long getStoreTime() {
        return this.storage.getLong(0L, "RATING_STORE_TIME");
    }

    public final UserChoice getUserChoice() {
        int storedValue = this.storage.getInt(0, "RATING_USER_CHOICE");
        UserChoice[] choices = UserChoice.values();
        int length = choices.length;

        // Linear search over every constant; a stored int that matches none of them falls back to
        // NONE.
        for (int i = 0; i < length; ++i) {
            UserChoice choice = choices[i];
            if (choice.value == storedValue) {
                return choice;
            }
        }

        return UserChoice.NONE;
    }

    /** Whether the user chose to rate the app in the store. */
    public final boolean isRated() {
        return getUserChoice() == UserChoice.RATE_APP;
    }

    public final void setRated(boolean rated) {
        this.storage.setInt(rated ? UserChoice.RATE_APP.value : UserChoice.NONE.value, "RATING_USER_CHOICE");
    }

    public final void updateStoreTime() {
        long now = System.currentTimeMillis();
        // With no mark saved, mark is 0 and the whole current epoch time is stored; mark 1,000 and
        // now 6,000 store 5,000. The mark is then removed, so a second call without a new mark
        // measures from 0 again.
        long mark = this.storage.getLong(0L, "RATING_STORE_TIME_MARK");
        this.storage.setLong(now - mark, "RATING_STORE_TIME");
        this.storage.remove("RATING_STORE_TIME_MARK");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
