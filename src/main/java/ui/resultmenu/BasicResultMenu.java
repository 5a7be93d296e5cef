/*
 * Result context menu variant that reads its text from a ResultTextSource over the calculator view
 * and takes paste text from the system clipboard. The render factory's key feedback fills the
 * lifecycle argument, and the clipboard Context is the app component's main configuration.
 */
package ui.resultmenu;

import layout.StringLookup;
import layout.RenderFactory;

import app.calc.entry.DecimalEntryActions;

import analytics.UsageLogger;

import app.ads2.AppComponent;

import app.parts2.PartContainer;

import calculator.CalculatorView;

import theme.ThemeStore;

import app.expression.ResultTextSource;
import app.expression.ToolbarSection;

public final class BasicResultMenu extends ResultContextMenu implements ToolbarSection {
  public BasicResultMenu(AppComponent appComponent, PartContainer partContainer, UsageLogger usageLogger, StringLookup stringLookup, RenderFactory renderFactory, CalculatorView calculatorView, DecimalEntryActions decimalEntryActions, ThemeStore themeStore) {
    super(appComponent, partContainer, usageLogger, stringLookup, decimalEntryActions, themeStore, renderFactory.getKeyFeedback(), new ResultTextSource(calculatorView), new ClipboardTextProvider(appComponent.getMainConfiguration()));
  }
}
