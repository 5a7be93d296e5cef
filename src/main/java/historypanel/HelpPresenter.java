/*
 * Opens the help panel when the launch state allows it. It skips entirely in restart mode, needs a
 * ready container, and does nothing if a help panel is already shown. Otherwise it logs the show
 * and builds a view and panel, rotated in the rotated-accessory mode. It lays them out through one
 * action that both runs now and is handed to the container, then shows them. A close handler,
 * added on the first show only, reports closing back to the launch state.
 */
package historypanel;

import actions.Action;
import actions.Consumer;

import analytics.Event;
import analytics.UsageLogger;

import app.analytics.AnalyticsEvents;
import app.history.DecimalHelpPanel;
import app.history.HistoryHost;
import app.parts2.ClickType;
import app.parts2.LayoutPart;
import app.parts2.PartContainer;

import layout.Point2;
import layout.SizeF2;
import layout.View2;

public final class HelpPresenter implements HelpTrigger {
    public final PartContainer controller;
    public final UsageLogger logger;
    public final HistoryHost panelFactory;
    public final HelpLaunchState state;
    private boolean closeHandlerAdded;

    public HelpPresenter(PartContainer partContainer, UsageLogger usageLogger, HelpLaunchState helpLaunchState, HistoryHost historyHost) {
        this.controller = partContainer;
        this.logger = usageLogger;
        this.state = helpLaunchState;
        this.panelFactory = historyHost;
    }

    @Override
    public final void trigger() {
        HelpLaunchState.Mode mode = this.state.getMode();
        // A pending activity restart takes precedence: no refresh, logging or show happens in this
        // mode.
        if (mode == HelpLaunchState.Mode.ShouldActivityBeRestarted) {
            return;
        }
        PartContainer partContainer = this.controller;
        if (partContainer.isReady()) {
            this.panelFactory.refresh();
            // A second trigger while help is open returns here, so the show event is not logged
            // twice and no second panel is stacked.
            if (partContainer.isShown(DecimalHelpPanel.class)) {
                return;
            }
            Event helpShow = AnalyticsEvents.helpShow;
            this.logger.trackEvent(helpShow);
            boolean rotated = mode == HelpLaunchState.Mode.ShouldHelpAccessoryBeRotated;
            final View2 helpView = this.panelFactory.createView(rotated);
            final DecimalHelpPanel helpPanel = this.panelFactory.createHelpPanel(rotated);
            helpPanel.attachView(helpView);
            Action helpRunnable = new Action() {
                @Override
                public final void Invoke() {
                    // Fits the view to its own minimum size at the origin and gives the panel the
                    // same size with zero position and offset; it runs immediately so sizes are
                    // set before show.
                    SizeF2 helpSize = helpView.getMinSize();
                    Point2 zero = Point2.ZERO;
                    helpView.setRect(zero, helpSize);
                    helpPanel.setSize(helpSize);
                    helpPanel.setPosition(zero);
                    helpPanel.setOffset(zero);
                    helpPanel.update();
                }
            };
            helpRunnable.Invoke();
            partContainer.show(helpView, helpPanel, new Consumer() {
                @Override
                public final void accept(Object closeType) {
                    ClickType clickType = (ClickType) closeType;
                }
            }, helpRunnable);
            this.panelFactory.refresh();
            // The first show adds one close handler, which tells the state that help closed.
            if (!this.closeHandlerAdded) {
                this.closeHandlerAdded = true;
                partContainer.getCloseEvent(DecimalHelpPanel.class).addHandler(new Action() {
                    @Override
                    public final void Invoke() {
                        HelpPresenter.this.state.onHelpClosed();
                    }
                });
            }
        }
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
