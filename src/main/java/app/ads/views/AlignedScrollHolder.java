/*
 * Wraps a layout element in a horizontal scroll view whose content hugs the left or right edge,
 * chosen by the alignment. The public constructor builds the scroll view from the wrapped
 * element's own context and chains to the private one, which sets the content's gravity and adds
 * it as the only child shown here. Each place call then sets a one-shot flag that
 * AutoHorizontalScrollView acts on in its next onLayout.
 */
package app.ads.views;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import layout.DrawableBase;
import layout.Group2;
import layout.LayoutElement;
import layout.Point2;

public final class AlignedScrollHolder extends Group2 {
  public final AutoHorizontalScrollView scrollView;

  public AlignedScrollHolder(LayoutElement view, DrawableBase alignment, String viewName) {
    this(
        new AutoHorizontalScrollView(((View) view.getView().getValue()).getContext()),
        view,
        alignment,
        viewName);
  }

  private AlignedScrollHolder(
      AutoHorizontalScrollView scrollView, LayoutElement view, DrawableBase alignment,
      String viewName) {
    super(new HorizontalScrollNode(scrollView), alignment, viewName);
    this.scrollView = scrollView;
    // Any alignment other than LEFT, null included, gives END gravity; the cast below requires the
    // wrapped view to be a RelativeLayout.
    int gravity = alignment == DrawableBase.LEFT ? Gravity.START : Gravity.END;
    ((RelativeLayout) view.getView().getValue()).setHorizontalGravity(gravity);
    addChild(view);
  }

  @Override
  public void place(Point2 point) {
    super.place(point);
    // Set after super.place so the scroll view's next layout jumps to the matching edge; onLayout
    // clears the flag once it has used it.
    if (alignment == DrawableBase.LEFT) {
      scrollView.scrollToStart = true;
      scrollView.scrollToEnd = false;
    } else {
      scrollView.scrollToStart = false;
      scrollView.scrollToEnd = true;
    }
  }
}
