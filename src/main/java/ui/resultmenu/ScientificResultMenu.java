/*
 * Result context menu variant that reads its text from a CalculatorExpressionText over the
 * calculator view and takes paste text from an EmptyTextSupplier rather than the clipboard. The
 * render factory's key feedback fills the lifecycle argument.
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

import app.expression.CalculatorExpressionText;
import app.expression.EmptyTextSupplier;
import app.expression.ToolbarSupplier;

public final class ScientificResultMenu extends ResultContextMenu implements ToolbarSupplier {
  public ScientificResultMenu(AppComponent appComponent, PartContainer partContainer, UsageLogger usageLogger, StringLookup stringLookup, RenderFactory renderFactory, CalculatorView calculatorView, DecimalEntryActions decimalEntryActions, ThemeStore themeStore) {
    super(appComponent, partContainer, usageLogger, stringLookup, decimalEntryActions, themeStore, renderFactory.getKeyFeedback(), new CalculatorExpressionText(calculatorView), new EmptyTextSupplier());
  }
}
