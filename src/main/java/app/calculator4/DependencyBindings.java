/*
 * Registers type bindings into a ManagedContainer when configure runs, covering promotion drawer
 * types, history and toolbar factories, result menus, key handling, purchase handling, migration,
 * dialogs and tax rate settings. Single bindings go through beginRegistration and
 * registerConcrete. The rest are passed to PlanIndex.registerPairs four classes at a time,
 * together with the container.
 */
package app.calculator4;

import app.ads2.ComponentHolder;

import app.container.ManagedContainer;

import app.dialogs.DecimalSettingPreference;
import app.dialogs.GrandTotalIndicatorPreference;
import app.dialogs.HistoryCommentDialogs;
import app.dialogs.TaxRatePreference;
import app.dialogs.ThemedDelegateFactory;

import app.expression.ToolbarCommand;
import app.expression.ToolbarSection;
import app.expression.ToolbarSupplier;

import app.factory.CalculatorComponentFactory;

import app.history.HistoryViewFactory;
import app.history2.HistoryMigration;
import app.history3.HistoryMenuFactory;

import app.purchase.RequestHandler;
import app.purchase2.ActivityPurchaseHandler;

import bindings.BindingModule;

import components.ComponentStore;

import fenvarex.DialogPresenter;

import dialogs2.ClearHistoryDialog;

import promotion.ActivityStartupBehavior;
import historypanel.CloseActionHandler;
import historypanel.DrawerController;
import historypanel.HistoryPanelTag;
import historypanel.PanelToggler;
import historypanel.PromotionPanel;
import historypanel.ShowablePanel;
import historypanel.SwipeActionHandler;

import keypad.KeyActionTable;
import keypad.KeyActions;
import keypad.KeyListener;
import keypad.KeyPressHandler;

import migration.DataMigration;

import promotion.ActivityStartupBehaviorImpl;
import promotion.BlockPuzzlePromotion;
import promotion.CrossPromotionDrawerController;
import promotion.CrossPromotionDrawerFeature;
import promotion.EmptyDrawerListener;
import promotion.SudokuPromotion;

import app.purchase2.PurchaseHandler;

import registration.PlanIndex;

import taxrate.TaxRateSetting;

import ui.resultmenu.BasicResultMenu;
import ui.resultmenu.ExtendedResultMenu;
import ui.resultmenu.ScientificResultMenu;

/**
 * Fills the container for the calculator screen. Each beginRegistration(X).registerConcrete(Y) ties X to the
 * type Y given.
 */
public final class DependencyBindings implements BindingModule {
    /**
     * Bound as the PromotionPanel implementation in configure.
     */
    public final Class firstType = BlockPuzzlePromotion.class;
    /**
     * Bound as the ShowablePanel implementation in configure.
     */
    public final Class secondType = SudokuPromotion.class;

    @Override
    public final void configure(ManagedContainer c) {
        // The four promotion bindings come first, each tying one interface to one concrete type.
        c.beginRegistration(DrawerController.class).registerConcrete(CrossPromotionDrawerController.class);
        c.beginRegistration(PromotionPanel.class).registerConcrete(firstType);
        c.beginRegistration(ShowablePanel.class).registerConcrete(secondType);
        c.beginRegistration(PanelToggler.class).registerConcrete(CrossPromotionDrawerFeature.class);

        // These eight calls cover the remaining grouped types four at a time. The argument order
        // within a call is exactly what PlanIndex receives, so reordering classes inside a call
        // changes its input.
        PlanIndex.registerPairs(c, HistoryViewFactory.class, CalculatorComponentFactory.class, ToolbarSection.class, BasicResultMenu.class);
        PlanIndex.registerPairs(c, ToolbarSupplier.class, ScientificResultMenu.class, ToolbarCommand.class, ExtendedResultMenu.class);
        PlanIndex.registerPairs(c, KeyActions.class, KeyActionTable.class, KeyListener.class, KeyPressHandler.class);
        PlanIndex.registerPairs(c, ComponentStore.class, ComponentHolder.class, ActivityStartupBehavior.class, ActivityStartupBehaviorImpl.class);
        PlanIndex.registerPairs(c, PurchaseHandler.class, ActivityPurchaseHandler.class, HistoryPanelTag.class, EmptyDrawerListener.class);
        PlanIndex.registerPairs(c, DataMigration.class, HistoryMigration.class, RequestHandler.class, HistoryCommentDialogs.class);
        PlanIndex.registerPairs(c, HistoryMenuFactory.class, ThemedDelegateFactory.class, DialogPresenter.class, ClearHistoryDialog.class);
        PlanIndex.registerPairs(c, CloseActionHandler.class, GrandTotalIndicatorPreference.class, TaxRateSetting.class, TaxRatePreference.class);
        // SwipeActionHandler is bound on its own after the grouped calls, to
        // DecimalSettingPreference.
        c.beginRegistration(SwipeActionHandler.class).registerConcrete(DecimalSettingPreference.class);
    }
}
