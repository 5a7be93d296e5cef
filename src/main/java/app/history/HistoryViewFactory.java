/*
 * Factory contract with one method that takes the calculator views, content factory, theme,
 * logging, purchase, menu, dialog and support collaborators and returns an AnimatedRatingScreen; T
 * is bounded by HistoryPresenter.
 */
package app.history;

import layout.Predicate;
import layout.ViewFactory;

import app.calculator4.AnimatedRatingScreen;
import calculator.CalculatorView;
import app.parts2.PartLocator;
import theme.ThemeSettings;
import migration.DataMigration;
import tracking.EventLogger;
import app.purchase.RequestHandler;
import app.history3.HistoryMenuFactory;
import app.settings4.CommentsCountSettings;
import fenvarex.DialogPresenter;
import app.support.SupportActions;

public interface HistoryViewFactory
<
        T extends HistoryPresenter
>
{
    AnimatedRatingScreen createPanel(CalculatorView calculatorView, app.calculator.CalculatorView localHost, ViewFactory contentFactory, Predicate decorator, PartLocator item, ThemeSettings theme, DataMigration log, EventLogger manager, RequestHandler requestHandler, HistoryMenuFactory localActor, CommentsCountSettings count, DialogPresenter modal, SupportActions exporter);
}
