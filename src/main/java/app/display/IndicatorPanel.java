/*
 * Turns a transparent color view into a tap area for the indicator. On bind it registers a click
 * action that logs an analytics event and then passes the fixed key "indicator" to the swipe
 * handler.
 */
package app.display;

import app.analytics.AnalyticsEvents;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.platform2.PlatformSpecific;
import app.session.Session;
import callback.Action;
import historypanel.SwipeActionHandler;
import layout.ColorRef;
import layout.Host;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ViewItem;

public final class IndicatorPanel implements LayoutPart {

  public final Host content;
  public final ViewItem indicatorLayout;
  public final SwipeActionHandler controller;

  public IndicatorPanel(RenderFactory renderFactory, SwipeActionHandler controller) {
    this.controller = controller;
    this.content = renderFactory.createColorView(ColorRef.TRANSPARENT);
    this.indicatorLayout = new ViewItem(this.content);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    this.content.getClickEvent().post(new Action() {
      @Override
      public void Invoke() {
        // The event is logged before the handler runs, so it is recorded even if handling throws.
        PlatformSpecific.getInstance()
            .getLogger()
            .trackEvent(AnalyticsEvents.indicatorPrecisionClick);
        controller.handleAction("indicator");
      }
    });
  }

  @Override
  public LayoutElement getLayout() {
    return this.indicatorLayout;
  }

}
