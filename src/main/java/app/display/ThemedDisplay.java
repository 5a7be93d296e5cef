package app.display;

import theme.ThemeSettings;

import app.theme2.ColorKeys;
import app.theme2.ProStateSource;

import layout.ColorRef;
import layout.LayoutView;
import layout.Measurable;
import layout.RenderFactory;
import layout.ViewItem;

import app.ads.views.RippleViewPresenter;

import wrappers.LayoutWrapper;

public final class ThemedDisplay extends LayoutWrapper implements Refreshable {
    public ThemedDisplay(RenderFactory renderFactory, ThemeSettings themePreferences, ProStateSource proStateSource, Measurable measurable) {
        super(new ViewItem(createPresenter(renderFactory, themePreferences, proStateSource, measurable)));
    }

    private static RippleViewPresenter createPresenter(RenderFactory renderFactory, ThemeSettings themePreferences, ProStateSource proStateSource, Measurable measurable) {
        ColorRef colorRef;
        // The starting color and corner radius follow the same rules as ThemeChangeListener. Change both
        // together, or the first render will differ from later updates.
        if ("material_light".equals(themePreferences.getCurrentThemeName())) {
            colorRef = ColorKeys.displayRippleColorLight;
        } else {
            colorRef = ColorKeys.displayRippleColorDark;
        }
        float measureWidth = measurable.measureWidth(themePreferences.isLightTheme() ? 12.0f : 8.0f);
        RippleViewPresenter ripple = renderFactory.createRipple(colorRef, measureWidth);
        // Each pro-state emission re-applies the ripple color and corner radius to this same presenter.
        proStateSource.observeProState().subscribe(new ThemeChangeListener(ripple, themePreferences, measurable));
        return ripple;
    }

    /**
     * Assumes the wrapped view is a LayoutView; any other view type throws ClassCastException.
     */
    @Override // app.display.Refreshable
    public final void refresh() {
        ((LayoutView) this.wrapped.getView()).onLayout();
    }
}
