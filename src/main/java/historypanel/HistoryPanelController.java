/*
 * Opens and closes the history panel in response to clicks and swipes on the host layout.
 * showPanel builds the panel from the factory and routes its close requests through the part
 * container. It then lays the root out between the background view and the row part and posts the
 * list fill to the scheduler. Finally it shows the panel with a close callback that logs the close
 * and restores the normal background. toggle closes the panel if it is shown and otherwise opens
 * it. panelClass holds the class of the most recent panel and is read at the moment of each shown
 * check or close, so handlers added earlier follow later panels.
 */
package historypanel;

import actions.Action;
import actions.Consumer;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import app.analytics.AnalyticsEvents;
import app.calculator.CalculatorView;
import app.calculator4.AnimatedRatingScreen;
import app.display.BackgroundProvider;
import app.display.GeneralRow;
import app.display.HistoryHighlightView;
import app.display.Refreshable;
import app.fraction.CalcEntry;
import app.history.HistoryListFactory;
import app.history.HistoryPanel;
import app.history.ItemClickHandler;
import app.history.HistoryPresenter;
import app.history.HistoryViewFactory;
import app.history3.HistoryMenuFactory;
import app.observable.ObservableList;
import app.parts2.ClickType;
import app.parts2.LayoutPart;
import app.parts2.PartContainer;
import app.parts2.PartLocator;
import app.purchase.RequestHandler;
import app.settings4.CommentsCountSettings;
import app.support.SupportActions;

import calculator.CalculatorModel;

import fenvarex.DialogPresenter;

import layout.Host;
import layout.Point2;
import layout.Predicate;
import layout.SizeF2;
import layout.LoadPriority;
import layout.View2;
import layout.ViewFactory;

import scheduling.Scheduler;

import screens.Screen;

import theme.ThemeSettings;

import migration.DataMigration;

import tracking.EventLogger;

public final class HistoryPanelController implements PanelToggler {
    public final UsageLogger eventLogger;
    public final RequestHandler layoutProvider;
    public final CalculatorModel layoutHelper;
    /**
     * Optional callback; when set, it receives each newly shown panel at the end of showPanel.
     */
    public Consumer<HistoryPanel> onShown;
    public final Scheduler scheduler;
    public final SupportActions errorReporter;
    public final HistoryViewFactory<HistoryPresenter> panelFactory;
    public final DialogPresenter dialogPresenter;
    public final PartContainer panelManager;
    /**
     * Null until the first showPanel builds a panel.
     */
    public Class<? extends Screen> panelClass;
    /**
     * The root that already carries the outside-click handler; it is compared by identity, so a
     * handler is added only when the root differs from the last one handled.
     */
    private Host marginHandlerRoot;
    public final HistoryMenuFactory transitionHelper;
    public final EventLogger tracker;
    public final CommentsCountSettings timer;
    public final ThemeSettings themeProvider;
    public final ViewFactory dataSource;
    public final PartLocator services;
    public final Predicate resources;
    public final DataMigration touchHandler;
    public final CalculatorView renderFactory;

    public HistoryPanelController(PartLocator partLocator, PartContainer partContainer, UsageLogger usageLogger, CalculatorModel calculatorModel, CalculatorView renderFactory, ViewFactory viewFactory, Scheduler scheduler, HistoryViewFactory<HistoryPresenter> historyViewFactory, Predicate predicate, ThemeSettings themeSettings, DataMigration touchHandler, EventLogger tracker, RequestHandler requestHandler, HistoryMenuFactory historyMenuFactory, CommentsCountSettings commentsCountSettings, DialogPresenter dialogPresenter, SupportActions supportActions) {
        this.services = partLocator;
        this.panelManager = partContainer;
        this.eventLogger = usageLogger;
        this.layoutHelper = calculatorModel;
        this.renderFactory = renderFactory;
        this.dataSource = viewFactory;
        this.scheduler = scheduler;
        this.panelFactory = historyViewFactory;
        this.resources = predicate;
        this.themeProvider = themeSettings;
        this.touchHandler = touchHandler;
        this.tracker = tracker;
        this.layoutProvider = requestHandler;
        this.transitionHelper = historyMenuFactory;
        this.timer = commentsCountSettings;
        this.dialogPresenter = dialogPresenter;
        this.errorReporter = supportActions;
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
        // Clicking the host toggles the panel and a swipe only opens it, through TogglePanelTask
        // and PanelSwipeListener; the host also gets the calculator view's swipe handling.
        Host host = (Host) layoutPart.getLayout().getView();
        host.getClickEvent().addHandler(new TogglePanelTask(this));
        this.renderFactory.attachSwipeHandler(host);
        host.getSwipeTracker().listeners.add(new PanelSwipeListener(this));
    }

    public final void showPanel(boolean animated, final ClickType clickType) {
        PartContainer partContainer = this.panelManager;
        // Nothing happens while the container is not ready or this panel class is already shown,
        // so repeated swipes open at most one panel.
        if (partContainer.isReady() && !partContainer.isShown(this.panelClass)) {
            partContainer.prepare();
            Event historyClear = AnalyticsEvents.historyClear;
            // Logged before the panel is built, with the click type's label as its Action
            // parameter.
            Event event = new Event("HistoryShow", new EventParam<>(clickType.label, "Action"));
            this.eventLogger.trackEvent(event);
            final AnimatedRatingScreen animatedRatingScreen = this.panelFactory.createPanel(this.layoutHelper, this.renderFactory, this.dataSource, this.resources, this.services, this.themeProvider, this.touchHandler, this.tracker, this.layoutProvider, this.transitionHelper, this.timer, this.dialogPresenter, this.errorReporter);
            Host historyList = (Host) partContainer.createState(false);
            animatedRatingScreen.view = animatedRatingScreen.buildHistoryView(historyList);
            // Recorded before any handler below can run, since each shown check and close is keyed
            // on this class.
            this.panelClass = animatedRatingScreen.getClass();
            // The panel's own close requests (item, menu, close button) go through the container.
            animatedRatingScreen.onClose = new Consumer<ClickType>() {
                @Override
                public final void accept(ClickType closeType) {
                    // Guarding on isShown keeps a close request from an already closed panel from
                    // reaching the container again.
                    if (partContainer.isShown(HistoryPanelController.this.panelClass)) {
                        partContainer.close(HistoryPanelController.this.panelClass, closeType);
                    }
                }
            };
            final Host root = partContainer.getRoot();
            final PartLocator partLocator = this.services;
            final View2 rowView = partLocator.locate(GeneralRow.class).getLayout().getView();
            final Refreshable refreshable = partLocator.locate(Refreshable.class);
            final View2 initialState = partContainer.getInitialState();
            final BackgroundProvider backgroundProvider = partLocator.locate(BackgroundProvider.class);
            final View2 backgroundView = backgroundProvider.getLayout().getView();
            // One handler is added per root. It closes the panel as an outside click only while
            // the panel is still shown.
            if (this.marginHandlerRoot != root) {
                this.marginHandlerRoot = root;
                root.getClickEvent().addHandler(new Action() {
                    @Override
                    public final void Invoke() {
                        // The refresh runs on every root click, even when the panel is not shown
                        // and nothing is closed.
                        refreshable.refresh();
                        ClickType outsideClick = ClickType.OUTSIDE_CLICK;
                        Class cls = HistoryPanelController.this.panelClass;
                        PartContainer partContainer2 = HistoryPanelController.this.panelManager;
                        if (partContainer2.isShown(cls)) {
                            partContainer2.close(HistoryPanelController.this.panelClass, outsideClick);
                        }
                    }
                });
            }
            animatedRatingScreen.attachView(root);
            // Switches to the alternate background while the panel is open; the close callback
            // below binds the normal image back.
            this.renderFactory.bindImage(backgroundProvider.getLayout().getView(), backgroundProvider.getAlternateBackgroundImage(), LoadPriority.Immediate);
            // Places the root below the background view and sizes the panel to the row above it
            final Action startAnimation = new Action() {
                @Override
                public final void Invoke() {
                    Point2 rowPosition = rowView.positionRelativeTo(initialState);
                    float left = backgroundView.getOrigin().x;
                    float width = backgroundView.getMinSize().width;
                    SizeF2 rowSize = rowView.getMinSize();
                    Point2 rowEnd = new Point2(rowPosition.x + rowSize.width, rowPosition.y + rowSize.height);
                    // Example: a background at y 100 with height 200 gives a top of 299, and a
                    // highlight view 40 high lifts it to 259. On a 1080 by 1920 screen with left
                    // 0, the root becomes 1080 by 1661. A row at y 1500 with height 120 then makes
                    // the panel 1620 - 259 + 1 = 1362 high.
                    float top = backgroundView.positionRelativeTo(initialState).y + backgroundView.getMinSize().height - 1.0f;
                    // The highlight view is optional; when it is located, the top moves up by its
                    // height.
                    if (partLocator.locate(HistoryHighlightView.class) != null) {
                        top -= partLocator.locate(HistoryHighlightView.class).layout.getView().getMinSize().height;
                    }
                    SizeF2 screenSize = initialState.getMinSize();
                    Point2 rootPosition = new Point2(left, top);
                    SizeF2 rootSize = new SizeF2(screenSize.width - left, screenSize.height - top);
                    root.setRect(rootPosition, rootSize);
                    // The panel takes the background's width, while the root spans from left to
                    // the screen's right edge.
                    animatedRatingScreen.setSize(new SizeF2(width, rowEnd.y - top + 1.0f));
                    Point2 zero = Point2.ZERO;
                    animatedRatingScreen.setPosition(zero);
                    animatedRatingScreen.setOffset(zero);
                    final float panelWidth = width;
                    final float height = backgroundView.getMinSize().height;
                    // Fills the list through the scheduler using the background height captured
                    // now, scaled by 1.44 in landscape and 1.047 otherwise. A height of 200
                    // becomes 288 or 209.4, and both setItems and the spacer sizes use that value.
                    Action updateAction = new Action() {
                        @Override
                        public final void Invoke() {
                            HistoryPanel screen = animatedRatingScreen;
                            CalculatorView calculatorView = screen.calculatorView;
                            ObservableList<CalcEntry> history = screen.historyObservable();
                            float f = height;
                            boolean wide = screen.landscape;
                            // Wide screens use a larger height factor
                            float scaled;
                            if (wide) {
                                scaled = f * 1.44f;
                            } else {
                                scaled = f * 1.047f;
                            }
                            screen.adapter.setItems(history, new HistoryListFactory(screen, calculatorView), panelWidth * 1.0f, wide ? f * 1.44f : f * 1.047f);
                            screen.adapter.addSpacers(screen.scaledHeight(scaled), screen.scaledWidth(scaled));
                        }
                    };
                    HistoryPanelController.this.scheduler.post(updateAction);
                    animatedRatingScreen.update();
                }
            };
            // Runs once now so the root and panel have their sizes before show; the same action is
            // given to show too.
            startAnimation.Invoke();
            // The animated flag is set only for this show call and reset right after, so later
            // shows use no animation unless passed true again.
            animatedRatingScreen.animated = animated;
            partContainer.show(root, animatedRatingScreen, new Consumer<ClickType>() {
                @Override
                public final void accept(ClickType clickType2) {
                    Event historyClearEvent = AnalyticsEvents.historyClear;
                    // Close callback: logs HistoryClose with the close type's label and restores
                    // the normal background image.
                    HistoryPanelController.this.eventLogger.trackEvent(new Event("HistoryClose", new EventParam<>(clickType2.label, "Action")));
                    BackgroundProvider backgroundProvider2 = backgroundProvider;
                    HistoryPanelController.this.renderFactory.bindImage(backgroundProvider2.getLayout().getView(), backgroundProvider2.getBackgroundImage(), LoadPriority.Immediate);
                }
            }, startAnimation);
            animatedRatingScreen.animated = false;
            Consumer<HistoryPanel> shownListener = this.onShown;
            if (shownListener != null) {
                shownListener.accept(animatedRatingScreen);
            }
        }
    }

    @Override
    public final void toggle() {
        ClickType clickType = ClickType.TOGGLE;
        PartContainer partContainer = this.panelManager;
        // If the panel class is shown, it closes with TOGGLE; otherwise it opens non-animated with
        // the same click type.
        if (partContainer.isShown(this.panelClass)) {
            if (partContainer.isShown(this.panelClass)) {
                partContainer.close(this.panelClass, clickType);
                return;
            }
            return;
        }
        showPanel(false, clickType);
    }
}
