/*
 * Gives the history menu listeners a context themed with the style resolved from the theme store
 * and a string lookup for localized text; the rest of their state comes from HistoryMenuBase.
 */
package app.dialogs;

import android.view.ContextThemeWrapper;

import app.ads2.AppComponent;
import app.history3.HistoryMenuBase;
import app.parts2.Lifecycle;
import app.themes.ThemeResolver;

import analytics.UsageLogger;

import calculator.CalculatorView;

import functions.Action;

import layout.StringLookup;

import theme.ThemeStore;

public final class ThemedDelegate extends HistoryMenuBase {
    public final ContextThemeWrapper themedContext;
    public final StringLookup stringProvider;

    public ThemedDelegate(AppComponent appComponent, UsageLogger usageLogger, StringLookup stringLookup, CalculatorView calculatorView, ThemeStore themeStore, Lifecycle lifecycle, Action action) {
        super(usageLogger, calculatorView, lifecycle, action);
        // The style is resolved once at construction, so later theme store changes do not reach an
        // existing delegate.
        this.themedContext = new ContextThemeWrapper(appComponent.getMainConfiguration(), ThemeResolver.resolve(themeStore).styleId);
        this.stringProvider = stringLookup;
    }
}
