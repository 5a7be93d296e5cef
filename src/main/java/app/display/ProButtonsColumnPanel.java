/*
 * Stacks the four pro buttons (subtotal, button binding, tax-minus strip and background binding)
 * in a column, and places that column after a thin spacer in a row. The buttons are kept in
 * children so bind can pass the same session and part to each in order; the layout holds only
 * their caption views.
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
import layout.ProportionalColumn;
import layout.ProportionalRow;
import layout.RenderFactory;
import layout.Spacer;
import pro.ProState;

public final class ProButtonsColumnPanel implements LayoutPart {

  public final LinkedList<LayoutPart> children;
  public final ProportionalRow column;

  public ProButtonsColumnPanel(RenderFactory renderFactory, ProState proState) {
    this.children = new LinkedList<>();
    // column is a ProportionalRow that holds the spacer, then the button column.
    this.column = new ProportionalRow(null, "ProButtonsColumnWithSpace");
    ProportionalColumn buttonColumn = new ProportionalColumn(null, "ProButtonsColumn");
    ActionButton subtotalPanel = new SubtotalPart(renderFactory);
    ActionButton buttonPanel = new ButtonBinding(renderFactory, proState);
    ActionButton resultPanelStrip = new ResultPanelStrip(renderFactory);
    ActionButton backgroundColorBinding = new BackgroundBinding(renderFactory);
    this.children.add(subtotalPanel);
    this.children.add(buttonPanel);
    this.children.add(resultPanelStrip);
    this.children.add(backgroundColorBinding);
    ((BaseLayout)subtotalPanel.buttonCaption).withSize(127f, 100f);
    // Each caption is sized 127 by 100 before it is added. The first gets a 5 bottom margin inside
    // a 6 right margin, the next two only a 5 bottom margin and the last none, so the gaps sit
    // between buttons.
    buttonColumn.addChild(
        MarginBuilder.rightMargin(MarginBuilder.bottomMargin(subtotalPanel.buttonCaption, 5f), 6f));
    ((BaseLayout)buttonPanel.buttonCaption).withSize(127f, 100f);
    buttonColumn.addChild(MarginBuilder.bottomMargin(buttonPanel.buttonCaption, 5f));
    ((BaseLayout)resultPanelStrip.buttonCaption).withSize(127f, 100f);
    buttonColumn.addChild(MarginBuilder.bottomMargin(resultPanelStrip.buttonCaption, 5f));
    ((BaseLayout)backgroundColorBinding.buttonCaption).withSize(127f, 100f);
    buttonColumn.addChild(backgroundColorBinding.buttonCaption);
    Spacer spacer = new Spacer();
    spacer.withSize(1.5f, 100f);
    this.column.addChild(spacer);
    ((BaseLayout)buttonColumn).withSize(14f, 100f);
    this.column.addChild(buttonColumn);
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
    // Binds the children in insertion order (subtotal, button, tax-minus strip, background); an
    // exception in one stops the later ones.
    Iterator<LayoutPart> iterator = this.children.iterator();
    while(iterator.hasNext()) {
      iterator.next().bind(session, sourcePart);
    }
  }

  @Override
  public LayoutElement getLayout() {
    return this.column;
  }

}
