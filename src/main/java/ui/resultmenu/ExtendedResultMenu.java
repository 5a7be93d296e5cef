/*
 * Result context menu variant that reads its text from a DisplayTextSource over the calculator
 * view and takes paste text from the system clipboard. The render factory's key feedback fills the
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

import app.expression.DisplayTextSource;
import app.expression.ToolbarCommand;

public final class ExtendedResultMenu extends ResultContextMenu implements ToolbarCommand {
  public ExtendedResultMenu(AppComponent appComponent, PartContainer partContainer, UsageLogger usageLogger, StringLookup stringLookup, RenderFactory renderFactory, CalculatorView calculatorView, DecimalEntryActions decimalEntryActions, ThemeStore themeStore) {
    super(appComponent, partContainer, usageLogger, stringLookup, decimalEntryActions, themeStore, renderFactory.getKeyFeedback(), new DisplayTextSource(calculatorView), new ClipboardTextProvider(appComponent.getMainConfiguration()));
  }
}
