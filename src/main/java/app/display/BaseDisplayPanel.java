/*
 * Builds a button with the clear caption pair and, on bind, gives the source's clear action to the
 * button view. The render factory is kept in a public field so subclasses can swap the caption
 * image later.
 */
package app.display;

import app.ads.views.ImageItemView;
import app.parts.SourcePart;
import app.parts2.Part;
import app.session.Session;
import app.theme2.ThemeImageKey;
import layout.RenderFactory;

/** The C/AC key: runs the entry's clear task. */
public class BaseDisplayPanel extends ActionButton {

  public final RenderFactory context;

  public BaseDisplayPanel(RenderFactory renderFactory) {
    super(renderFactory, ThemeImageKey.clearPair);
    this.context = renderFactory;
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    // A sourcePart that is not a SourcePart, or a control that is not an ImageItemView, throws
    // ClassCastException.
    Object feed = ((SourcePart)sourcePart).getSource().getClearAction();
    ((ImageItemView)buttonControl).addPreLayoutAction(session, feed);
  }

}
