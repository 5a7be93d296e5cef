package app.display;

import callbacks.Consumer;

import theme.ThemeSettings;

import app.theme2.ColorKeys;

import layout.ColorRef;
import layout.LayoutView;
import layout.Measurable;

public final class ThemeChangeListener implements Consumer {
    public final LayoutView view;
    public final ThemeSettings themePreferences;
    public final Measurable dimens;

    public ThemeChangeListener(LayoutView view2, ThemeSettings themeSettings, Measurable measurable) {
        this.view = view2;
        this.themePreferences = themeSettings;
        this.dimens = measurable;
    }

    // Re-applies the theme's ripple color and corner radius whenever the observed state changes
    @Override // callbacks.Consumer
    public final void accept(Object obj) {
        // The emitted value is ignored; theme settings are read afresh on every call.
        ThemeSettings themeSettings = this.themePreferences;
        ColorRef colorRef;
        // Only the theme named "material_light" gets the light ripple color. Every other theme,
        // light or not, gets the dark one.
        if ("material_light".equals(themeSettings.getCurrentThemeName())) {
            colorRef = ColorKeys.displayRippleColorLight;
        } else {
            colorRef = ColorKeys.displayRippleColorDark;
        }
        // The corner radius depends on isLightTheme, not on the theme name: 12 when light,
        // otherwise 8, then scaled by measureWidth.
        float width = themeSettings.isLightTheme() ? 12.0f : 8.0f;
        this.view.setTextStyle(colorRef, this.dimens.measureWidth(width));
    }
}
