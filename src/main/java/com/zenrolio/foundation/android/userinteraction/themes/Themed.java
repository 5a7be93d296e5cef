package com.zenrolio.foundation.android.userinteraction.themes;

/**
 * Told while the theme picker blends from one theme to the next.
 */
public interface Themed {
    /** fraction runs from 0 (previous theme) to 1 (selected theme). */
    void setTheme(ThemesActivity.Theme previous, ThemesActivity.Theme selected, float fraction);
}
