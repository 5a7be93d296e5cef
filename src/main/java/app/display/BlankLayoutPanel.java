/*
 * Provides an empty placeholder part: a transparent color view wrapped in a layout item, with
 * nothing to bind. The nested wrapper sends layout to that item while returning the raw color view
 * as its source view.
 */
package app.display;

import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.ColorRef;
import layout.Host;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.View2;
import layout.ViewDelegate;
import layout.ViewItem;
import source.ViewSource;

public final class BlankLayoutPanel implements LayoutPart {

  public final LayoutWrapper layout;

  public BlankLayoutPanel(RenderFactory renderFactory) {
    this.layout = new LayoutWrapper(renderFactory);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public LayoutElement getLayout() {
    return this.layout;
  }

  public static final class LayoutWrapper
      extends ViewDelegate
      implements ViewSource {

    public final Host source;

    public LayoutWrapper(RenderFactory renderFactory) {
      this.source = renderFactory.createColorView(ColorRef.TRANSPARENT);
      // Sets the inherited delegate field; the same color view is also what getSourceView returns.
      delegate = new ViewItem(this.source);
    }

    @Override
    public View2 getSourceView() {
      return this.source;
    }
  }

}
