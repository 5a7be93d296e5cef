/*
 * Builds the calculator's history panel as an AnimatedRatingScreen, passing all thirteen arguments
 * straight through in the order they arrive. Nothing is checked or changed here, so this call must
 * stay in step with the AnimatedRatingScreen constructor's parameter order. Where two parameters
 * share a type, swapping them would still compile but wire the wrong object.
 */
package app.factory;

import app.history.HistoryPresenter;
import app.history.HistoryViewFactory;

import app.history3.HistoryMenuFactory;

import app.calculator4.AnimatedRatingScreen;

import app.parts2.PartLocator;

import app.purchase.RequestHandler;

import app.settings4.CommentsCountSettings;

import app.support.SupportActions;

import calculator.CalculatorView;

import fenvarex.DialogPresenter;

import tracking.EventLogger;

import migration.DataMigration;

import layout.Predicate;
import layout.ViewFactory;

import theme.ThemeSettings;

public final class CalculatorComponentFactory implements HistoryViewFactory<HistoryPresenter> {

   /**
    * Two different CalculatorView types arrive here, one from package calculator and one from
    * app.calculator, as separate parameters.
    */
   @Override
   public AnimatedRatingScreen createPanel(
      CalculatorView controller,
      app.calculator.CalculatorView parent,
      ViewFactory viewFactory,
      Predicate dateTimeFormatter,
      PartLocator partRoot,
      ThemeSettings options,
      DataMigration tutorialStore,
      EventLogger buyInAppHandler,
      RequestHandler uiEventDispatcher,
      HistoryMenuFactory uiFacadeBuilder,
      CommentsCountSettings threadManager,
      DialogPresenter nativeLoginManager,
      SupportActions dialogManager
   ) {
      return new AnimatedRatingScreen(
         controller,
         parent,
         viewFactory,
         dateTimeFormatter,
         partRoot,
         options,
         tutorialStore,
         buyInAppHandler,
         uiEventDispatcher,
         uiFacadeBuilder,
         threadManager,
         nativeLoginManager,
         dialogManager
      );
   }
}
