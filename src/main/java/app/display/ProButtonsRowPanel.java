/*
 * Lays out the same four pro buttons as the column panel, but side by side in one proportional row
 * with no spacer. bind passes the session and part to each button in order.
 */
package app.display;

import java.util.Iterator;
import java.util.LinkedList;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.BaseLayout;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.ProportionalRow;
import layout.RenderFactory;
import pro.ProState;

public final class ProButtonsRowPanel implements LayoutPart {

  public final LinkedList<LayoutPart> children;
  public final ProportionalRow row;

  public ProButtonsRowPanel(RenderFactory renderFactory, ProState proState) {
    this.children = new LinkedList<>();
    this.row = new ProportionalRow(null, "ProButtonsRow");
    ActionButton subtotalPanel = new SubtotalPart(renderFactory);
    ActionButton buttonPanel = new ButtonBinding(renderFactory, proState);
    ActionButton resultPanelStrip = new ResultPanelStrip(renderFactory);
    ActionButton backgroundColorBinding = new BackgroundBinding(renderFactory);
    children.add(subtotalPanel);
    children.add(buttonPanel);
    children.add(resultPanelStrip);
    children.add(backgroundColorBinding);
    ((BaseLayout)subtotalPanel.buttonCaption).withSize(127f, 100f);
    // Only the first three captions get a 16 left margin, so the row opens with a 16 gap and there
    // is no gap between the third and fourth captions.
    row.addChild(MarginBuilder.leftMargin(subtotalPanel.buttonCaption, 16f));
    ((BaseLayout)buttonPanel.buttonCaption).withSize(127f, 100f);
    row.addChild(MarginBuilder.leftMargin(buttonPanel.buttonCaption, 16f));
    ((BaseLayout)resultPanelStrip.buttonCaption).withSize(127f, 100f);
    row.addChild(MarginBuilder.leftMargin(resultPanelStrip.buttonCaption, 16f));
    ((BaseLayout)backgroundColorBinding.buttonCaption).withSize(127f, 100f);
    row.addChild(backgroundColorBinding.buttonCaption);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    // Same order as the children were added; a failing bind stops the rest.
    Iterator<LayoutPart> iterator = this.children.iterator();
    while(iterator.hasNext()) {
      iterator.next().bind(session, sourcePart);
    }
  }

  @Override
  public LayoutElement getLayout() {
    return this.row;
  }

}
