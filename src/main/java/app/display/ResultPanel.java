/*
 * Base for buttons whose bound action the subclass chooses. bind, which is final, asks
 * selectResult for an object from the source part's entry contract and gives it to the button view
 * as a pre-layout action.
 */
package app.display;

import app.ads.views.ImageItemView;
import app.editor.FractionEntryContract;
import app.parts.SourcePart;
import app.parts2.Part;
import app.session.Session;
import feed.ValueFeed;
import layout.PairKey;
import layout.RenderFactory;
import layout.LoadPriority;

public abstract class ResultPanel extends ActionButton {

  public ResultPanel(RenderFactory renderFactory, PairKey captions, LoadPriority viewMode) {
    super(renderFactory, captions, viewMode);
  }

  public ResultPanel(RenderFactory renderFactory, PairKey captions) {
    super(renderFactory, captions);
  }

  public abstract Object selectResult(FractionEntryContract source);

  @Override
  public final void bind(Session session, Part<?> sourcePart) {
    // A sourcePart that is not a SourcePart throws ClassCastException.
    Object feed = selectResult(((SourcePart)sourcePart).getSource());
    ((ImageItemView)this.buttonControl).addPreLayoutAction(session, feed);
  }

}
