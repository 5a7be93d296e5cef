/*
 * Part that only takes up space: a spacer sized 100 by 100, with an empty bind.
 */
package app.display;

import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.LayoutElement;
import layout.Spacer;

public final class BlankPanel implements LayoutPart {

  public final Spacer layout;

  public BlankPanel() {
    this.layout = new Spacer();
    this.layout.withSize(100f, 100f);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public LayoutElement getLayout() {
    return this.layout;
  }

}
