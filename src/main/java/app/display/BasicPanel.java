/*
 * Button with a caption pair, loaded at low priority and optionally backed by a matrix source,
 * whose bind hands the history part's history feed to the button view as a pre-layout action.
 */
package app.display;

import app.ads.views.ImageItemView;
import app.parts.HistoryPart;
import app.parts2.Part;
import app.session.Session;
import feed.ValueFeed;
import layout.PairKey;
import layout.RenderFactory;
import layout.LoadPriority;
import matrix.MatrixSource;

public class BasicPanel extends ActionButton {

  public BasicPanel(RenderFactory renderFactory, PairKey captions) {
    super(renderFactory, captions, LoadPriority.Low);
  }

  public BasicPanel(RenderFactory renderFactory,
      PairKey captions,
      MatrixSource matrixSource) {
    super(renderFactory, captions, LoadPriority.Low, matrixSource);
  }

  @Override
  public final void bind(Session session, Part<?> sourcePart) {
    // bind is final, so subclasses cannot choose another feed; a sourcePart that is not a
    // HistoryPart throws ClassCastException.
    ValueFeed feed = ((HistoryPart)sourcePart).history;
    ((ImageItemView)this.buttonControl).addPreLayoutAction(session, feed);
  }

}
