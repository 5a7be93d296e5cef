package ratingprefs;

import app.settings5.BooleanPreferenceDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import util.AppUtils;

import kotlin.jvm.functions.Function1;


/** The rating remote config flags, kept in {@link rating.RatingPreferences#preferences}. */
public final class RatingPreferences {

    public static final RatingPreferences INSTANCE = new RatingPreferences();
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(RatingPreferences.class, "ratingDisabled",
                    "getRatingDisabled()Z", 0))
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
