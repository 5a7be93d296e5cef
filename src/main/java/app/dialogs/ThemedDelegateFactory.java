/*
 * Holds the collaborators shared by history menus and builds a ThemedDelegate for each menu click
 * action, passing those collaborators through unchanged.
 */
package app.dialogs;

import app.ads2.AppComponent;
import app.history.MenuClickAction;
import app.history3.HistoryMenuFactory;
import app.parts2.Lifecycle;

import analytics.UsageLogger;

import calculator.CalculatorView;

import layout.StringLookup;

import theme.ThemeStore;

public final class ThemedDelegateFactory implements HistoryMenuFactory {
    public final AppComponent host;
    public final UsageLogger logger;
    public final Lifecycle presenter;
    public final StringLookup resourceProvider;
    public final CalculatorView settings;
    public final ThemeStore themeProvider;

    public ThemedDelegateFactory(AppComponent appComponent, UsageLogger foundationAnalytics, StringLookup stringLookup, CalculatorView mainController, ThemeStore themeStore, Lifecycle activityEventsDispatcher) {
        this.host = appComponent;
        this.logger = foundationAnalytics;
        this.resourceProvider = stringLookup;
        this.settings = mainController;
        this.themeProvider = themeStore;
        this.presenter = activityEventsDispatcher;
    }

    @Override
    public final ThemedDelegate create(MenuClickAction menuClickAction) {
        // Each call builds a fresh delegate, so the theme is resolved again for every delegate;
        // the click action becomes the delegate's Action argument.
        return new ThemedDelegate(this.host, this.logger, this.resourceProvider, this.settings, this.themeProvider, this.presenter, menuClickAction);
    }
}
