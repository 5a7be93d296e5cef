/*
 * Opens the theme picker from an Input parcelled into the launching intent. onCreate applies the
 * day or night screen style, passes the vibration and sound flags to tracker, and adds a
 * ThemePickerFragment that carries the same Input. The picker gets this activity as its theme
 * listener. setTheme(Theme, Theme, float) then recolours the window, system bars, action bar and
 * title by blending light and dark shades. finish hands selectedTheme and previousTheme back to
 * the caller as extras.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.IntentCompat;

import app.calculator4.DispatchClickListener;
import haptics.HapticsController;
import kotlin.Lazy;

/**
 * The theme picker screen: hosts ThemePickerFragment, and on leaving returns the selected and the previous
 * theme to the caller.
 */
public class ThemesActivity extends AppCompatActivity implements Themed {

    /**
     * The caller puts a ChangeTheme.Input under this key, and onCreate reads it back.
     */
    public static final String EXTRA_INPUT = "EXTRA_INPUT";
    public static final String EXTRA_SELECTED_THEME = "EXTRA_SELECTED_THEME";
    public static final String EXTRA_PREVIOUS_THEME = "EXTRA_PREVIOUS_THEME";
    /**
     * This key is used only inside the fragment's argument bundle, separate from the intent
     * extras.
     */
    private static final String FRAGMENT_ARG_INPUT = "com.zenrolio.androidx.input";

    /** The four calculator skins offered. */
    public enum Theme {
        /**
         * The dark flag chooses the night screen style in onCreate and the dark shade in blend.
         */
        PLUS_LIGHT(false),
        PLUS_DARK(true),
        MODERN_LIGHT(false),
        MODERN_DARK(true);

        public final boolean dark;

        Theme(boolean dark) {
            this.dark = dark;
        }

        public boolean isDark() {
            return dark;
        }
    }

    /** Drawable resources of the preview of each skin. */
    public static final class Previews implements Parcelable {
        /**
         * The four resource ids are parcelled in declaration order.
         */
        public final int classicLight;
        public final int classicDark;
        public final int modernLight;
        public final int modernDark;

        public Previews(int classicLight, int classicDark, int modernLight, int modernDark) {
            this.classicLight = classicLight;
            this.classicDark = classicDark;
            this.modernLight = modernLight;
            this.modernDark = modernDark;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the constructor order used in createFromParcel, or the
            // ids come back in the wrong fields.
            dest.writeInt(classicLight);
            dest.writeInt(classicDark);
            dest.writeInt(modernLight);
            dest.writeInt(modernDark);
        }

        public static final Parcelable.Creator<Previews> CREATOR = new Parcelable.Creator<Previews>() {
            @Override
            public Previews createFromParcel(Parcel in) {
                return new Previews(in.readInt(), in.readInt(), in.readInt(), in.readInt());
            }

            @Override
            public Previews[] newArray(int size) {
                return new Previews[size];
            }
        };
    }

    /** Style resources of the picker screen for light (day) and dark (night) skins. */
    public static final class ScreenThemes implements Parcelable {
        /**
         * onCreate applies night when the starting theme is dark and day otherwise.
         */
        public final int day;
        public final int night;

        public ScreenThemes(int day, int night) {
            this.day = day;
            this.night = night;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(day);
            dest.writeInt(night);
        }

        public static final Parcelable.Creator<ScreenThemes> CREATOR = new Parcelable.Creator<ScreenThemes>() {
            @Override
            public ScreenThemes createFromParcel(Parcel in) {
                return new ScreenThemes(in.readInt(), in.readInt());
            }

            @Override
            public ScreenThemes[] newArray(int size) {
                return new ScreenThemes[size];
            }
        };
    }

    /** The theme change request. */
    public static final class ChangeTheme {

        /**
         * Private, so ChangeTheme only groups Input and is never instantiated.
         */
        private ChangeTheme() {
        }

        /** What the picker starts from and how it behaves. */
        public static final class Input implements Parcelable {
            public final Theme theme;
            public final Previews previewStyle;
            public final ScreenThemes themesStyle;
            public final boolean isVibrationEnabled;
            public final boolean isSoundEnabled;
            public final boolean applyWindowInsets;
            public final boolean promotionEnabled;
            public final boolean promotionVisible;
            public final boolean plusThemesEnabled;
            public final boolean animateThemeChange;

            public Input(Theme theme, Previews previewStyle, ScreenThemes themesStyle, boolean isVibrationEnabled,
                         boolean isSoundEnabled, boolean applyWindowInsets, boolean promotionEnabled,
                         boolean promotionVisible, boolean plusThemesEnabled, boolean animateThemeChange) {
                this.theme = theme;
                this.previewStyle = previewStyle;
                this.themesStyle = themesStyle;
                this.isVibrationEnabled = isVibrationEnabled;
                this.isSoundEnabled = isSoundEnabled;
                this.applyWindowInsets = applyWindowInsets;
                this.promotionEnabled = promotionEnabled;
                this.promotionVisible = promotionVisible;
                this.plusThemesEnabled = plusThemesEnabled;
                this.animateThemeChange = animateThemeChange;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The theme travels as its ordinal, so reordering the Theme constants changes
                // which theme a parcel decodes to.
                dest.writeInt(theme.ordinal());
                // The nested objects are written inline with no null marker, so previewStyle and
                // themesStyle must be non-null here.
                previewStyle.writeToParcel(dest, flags);
                themesStyle.writeToParcel(dest, flags);
                // The seven flags are written as one array, in the same order as the constructor
                // parameters.
                boolean[] flagValues = {isVibrationEnabled, isSoundEnabled, applyWindowInsets, promotionEnabled,
                        promotionVisible, plusThemesEnabled, animateThemeChange};
                dest.writeBooleanArray(flagValues);
            }

            public static final Parcelable.Creator<Input> CREATOR = new Parcelable.Creator<Input>() {
                @Override
                public Input createFromParcel(Parcel in) {
                    // This reverses the ordinal write; an index outside the enum throws
                    // ArrayIndexOutOfBoundsException.
                    Theme theme = Theme.values()[in.readInt()];
                    Previews previews = Previews.CREATOR.createFromParcel(in);
                    ScreenThemes screenThemes = ScreenThemes.CREATOR.createFromParcel(in);
                    // The size must stay equal to the seven written flags, because
                    // readBooleanArray only fills an array whose length matches the parcel.
                    boolean[] f = new boolean[7];
                    in.readBooleanArray(f);
                    return new Input(theme, previews, screenThemes, f[0], f[1], f[2], f[3], f[4], f[5], f[6]);
                }

                @Override
                public Input[] newArray(int size) {
                    return new Input[size];
                }
            };
        }
    }

    /** Plays the click feedback of the screen and is told when it is closed. */
    public final HapticsController tracker = new HapticsController();
    /**
     * Both fields start as the input theme in onCreate; finish returns them only when
     * selectedTheme is set.
     */
    public Theme selectedTheme;
    public Theme previousTheme;

    /**
     * This is the layout that onCreate passes to setContentView.
     */
    public int getContentLayoutId() {
        return R.layout.activity_themes;
    }

    /** The result handed back to the caller: the selected theme and the one before it. */
    public Intent createNavigationIntent() {
        // Theme is an enum, so each value is stored as a Serializable extra.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_THEME, selectedTheme);
        intent.putExtra(EXTRA_PREVIOUS_THEME, previousTheme);
        return intent;
    }

    /** Called while the user swipes from one skin to the next; percent runs from 0 to 1. */
    public void onPageScrolled(Theme lastSelected, Theme nowSelected, float percent) {
        // ThemeValues is built on the first scroll, once the activity can be passed to it, and
        // reused afterwards.
        if (themeValues == null) {
            themeValues = new ThemeValues(this);
        }
        ThemeValues values = themeValues;
        // Each surface gets the same blend; going from PLUS_LIGHT to MODERN_DARK at 0.5 lands
        // halfway between the light and dark background.
        getWindow().getDecorView().setBackgroundColor(blend(lastSelected, nowSelected, percent, values.getActivityBackgroundLight(), values.getActivityBackgroundDark()));
        getWindow().setStatusBarColor(blend(lastSelected, nowSelected, percent, values.getStatusBarLight(), values.getStatusBarDark()));
        getWindow().setNavigationBarColor(blend(lastSelected, nowSelected, percent, values.getNavigationBarLight(), values.getNavigationBarDark()));
        findViewById(R.id.action_bar).setBackgroundColor(blend(lastSelected, nowSelected, percent, values.getActionBarLight(), values.getActionBarDark()));
        findViewById(R.id.action_bar_divider).setBackgroundColor(blend(lastSelected, nowSelected, percent, values.getActionBarDividerLight(), values.getActionBarDividerDark()));
        ((TextView) findViewById(R.id.title)).setTextColor(blend(lastSelected, nowSelected, percent, values.getActivityTitleLight(), values.getActivityTitleDark()));
    }

    /** The picker's blend, passed on to onPageScrolled. */
    @Override
    public void setTheme(Theme previous, Theme selected, float fraction) {
        onPageScrolled(previous, selected, fraction);
    }

    /**
     * Stays null until onPageScrolled first runs.
     */
    private ThemeValues themeValues;

    /** The colour of the previous theme's shade blended towards the selected theme's at percent. */
    private static int blend(Theme from, Theme to, float percent, Lazy<Integer> light, Lazy<Integer> dark) {
        // Two themes with the same dark flag give the same colour at both ends; PLUS_LIGHT to
        // MODERN_LIGHT keeps the light shade at every percent.
        int start = from.isDark() ? dark.getValue() : light.getValue();
        int end = to.isDark() ? dark.getValue() : light.getValue();
        // ArgbEvaluator returns an Object, so the result is unboxed from Integer; percent 0 gives
        // start and 1 gives end.
        return (Integer) new ArgbEvaluator().evaluate(percent, start, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Returns null when the intent carries no Input; the screen then keeps its default style
        // and adds no picker.
        ChangeTheme.Input input = IntentCompat.getParcelableExtra(getIntent(), EXTRA_INPUT, ChangeTheme.Input.class);
        if (input != null) {
            // The style is applied before super.onCreate and setContentView so that the inflated
            // views use it.
            setTheme(input.theme.isDark() ? input.themesStyle.night : input.themesStyle.day);
            tracker.applyConfig(input.isVibrationEnabled, input.isSoundEnabled);
            selectedTheme = input.theme;
            // Both fields start equal, so until the selection changes the result reports the same
            // theme twice.
            previousTheme = input.theme;
        }
        // Every picker, also one restored with the activity, reports its theme blend here.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if (fragment instanceof ThemePickerFragment) {
                ((ThemePickerFragment) fragment).setThemeListener(this);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        findViewById(R.id.back_arrow).setOnClickListener(new DispatchClickListener(this, 20));
        // On a recreated activity the fragment manager has already restored the picker, so a new
        // one is added only on first creation.
        if (savedInstanceState == null && input != null) {
            ThemePickerFragment fragment = new ThemePickerFragment();
            Bundle args = new Bundle();
            args.putParcelable(FRAGMENT_ARG_INPUT, input);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    public void finish() {
        // With no Input, selectedTheme stays null and no result is set, so the caller receives the
        // default cancelled result.
        if (selectedTheme != null) {
            setResult(RESULT_OK, createNavigationIntent());
        }
        super.finish();
    }
}
