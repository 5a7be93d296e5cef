package ratingprefs;

import app.settings5.BooleanPreferenceDelegate;

import gf.KProperty;

import util.AppUtils;

import ye.Function1;

import ze.d0_2;
import ze.q_2;

/** The rating remote config flags, kept in {@link rating.RatingPreferences#preferences}. */
public final class RatingPreferences {

    public static final RatingPreferences INSTANCE = new RatingPreferences();
    public static final KProperty[] properties = {
            d0_2.a.e(new q_2(RatingPreferences.class, "ratingDisabled", "getRatingDisabled()Z", 0))
    };
    /** Whether the remote config turned the rating prompt off; false until set. */
    public static final BooleanPreferenceDelegate ratingDisabled =
            AppUtils.booleanPreference(rating.RatingPreferences.preferences, new KeyName());

    private RatingPreferences() {
    }

    /** Stores the flag under the property's name. */
    static final class KeyName implements Function1 {

        @Override
        public Object invoke(Object property) {
            return "ratingDisabled";
        }
    }
}
