/*
 * Connects the history panel's swipe handling to the calculator screen. Construction builds a
 * HistoryPanelController from the injected services and registers a callback for when it first
 * shows a panel. That callback makes the panel the swipe target and attaches drag handling and
 * touch interception to its view. onPartChanged sets up the main content part: a tap runs
 * ToggleDrawerAction and drags feed a pager listener that also gets the ad container's initial
 * view. Every toggle, from either path, goes to the history panel controller.
 */
package promotion;

import android.view.MotionEvent;

import tracking.EventLogger;

import analytics.UsageLogger;

import app.calculator.CalculatorView;
import app.history.HistoryPanel;
import app.history.HistoryPresenter;
import app.history.HistoryViewFactory;
import app.history3.HistoryMenuFactory;
import app.parts2.LayoutPart;
import app.parts2.PartContainer;
import app.parts2.PartLocator;
import app.purchase.RequestHandler;
import app.settings4.CommentsCountSettings;
import app.support.SupportActions;
import app.touch.TouchConfig;

import calculator.CalculatorController;

import common.EmptyTarget;

import fenvarex.DialogPresenter;

import functions.Consumer;

import historypanel.HistoryPanelController;
import historypanel.PanelToggler;

import app.ads.views.DraggableView;
import app.ads.views.EnhancedRelativeLayout;
import gestures.DragListener;
import layout.Predicate;
import layout.View2;
import layout.ViewFactory;

import preferences.PreferenceRepository;

import source.ViewSource;

import migration.DataMigration;

import swipe.BoundedOffsetTracker;
import swipe.PagerDragAdapter;
import swipe.PagerDragListener;
import swipe.SwipeController;

import theme.ThemeSettings;

public final class CrossPromotionDrawerFeature extends SwipeController implements PanelToggler {
    public final PartContainer ad;
    public final PartLocator services;
    public final CalculatorView viewContext;
    /**
     * This field stays null until the controller first reports a shown panel.
     */
    public HistoryPanel presenter;
    public final HistoryPanelController drawerController;

    public CrossPromotionDrawerFeature(PartLocator partLocator, PartContainer partContainer, UsageLogger usageLogger, CalculatorController calculatorController, CalculatorView calculatorView, ViewFactory viewFactory, PreferenceRepository preferenceRepository, HistoryViewFactory<HistoryPresenter> historyViewFactory, Predicate predicate, ThemeSettings themeSettings, DataMigration shareController, EventLogger adManager, RequestHandler requestHandler, HistoryMenuFactory historyMenuFactory, CommentsCountSettings commentsCountSettings, DialogPresenter dialogPresenter, SupportActions supportActions) {
        // The swipe base gets the calculator view together with a new touch config and a new
        // bounded offset tracker, created separately for each feature instance.
        super(calculatorView, new TouchConfig(), new BoundedOffsetTracker());
        this.ad = partContainer;
        this.viewContext = calculatorView;
        this.services = partLocator;
        this.drawerController = new HistoryPanelController(partLocator, partContainer, usageLogger, calculatorController, calculatorView, viewFactory, preferenceRepository, historyViewFactory, predicate, themeSettings, shareController, adManager, requestHandler, historyMenuFactory, commentsCountSettings, dialogPresenter, supportActions);
        // The callback is registered in the constructor, so a panel shown later always reaches
        // onHistoryPanelShown.
        this.drawerController.onShown = new Consumer() {
            @Override
            public final void accept(Object obj) {
                CrossPromotionDrawerFeature.this.onHistoryPanelShown((HistoryPanel) obj);
            }
        };
    }

    private void onHistoryPanelShown(HistoryPanel panel) {
        HistoryPanel panel2 = panel;
        this.presenter = panel2;
        // The panel becomes both this object's presenter and the swipe base's target, so later
        // drags move it.
        this.target = panel2;
        DraggableView view = (DraggableView) panel2.getView();
        // The drag handler is attached before its listener list is read on the next line.
        this.owner.attachDragHandler(view, panel2);
        view.getDragHandler().listeners.add(new PagerDragAdapter(this, panel2));
        // The panel takes over a drag whose down its list or buttons got, once confirmed; the down stays theirs.
        DragListener drag = view.getDragHandler().listener;
        ((EnhancedRelativeLayout) view.view).setCustomInterceptTouchListener((v, event) -> drag.onTouch(v, event) && event.getActionMasked() != MotionEvent.ACTION_DOWN);
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
        // Tapping the main content toggles the drawer.
        DraggableView mainContent = (DraggableView) ((ViewSource) layoutPart.getLayout()).getSourceView();
        mainContent.getClickEvent().setClickAction(new ToggleDrawerAction(this, layoutPart));
        // The main content gets an EmptyTarget, so its own drags move no panel and only the pager
        // listener below reacts to them.
        EmptyTarget emptyTarget = new EmptyTarget();
        View2 smallAdBar = this.ad.getInitialState();
        this.owner.attachDragHandler(mainContent, emptyTarget);
        mainContent.getDragHandler().listeners.add(new PagerDragListener(this, mainContent, smallAdBar));
    }

    @Override
    public final void toggle() {
        // This toggles the history panel controller, not CrossPromotionDrawerController.
        this.drawerController.toggle();
    }
}
