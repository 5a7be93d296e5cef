/*
 * Builds a row of four math keys, TopBarBinding, SecondaryRow, DetailBinding and NavBinding,
 * inside a ProportionalRow named MathRow. Each key's button control is cast to DraggableView and
 * has enabled set to false before layout. The children list and the row's children share the same
 * order, and bind passes the session and part to every key in turn.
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

import app.ads.views.DraggableView;

public final class MathRow implements LayoutPart {
    public final LinkedList<LayoutPart> children = new LinkedList<>();
    public final ProportionalRow layout;

    public MathRow(RenderFactory renderFactory) {
        TopBarBinding topBarBinding = new TopBarBinding(renderFactory);
        SecondaryRow secondaryRow = new SecondaryRow(renderFactory);
        DetailBinding detailBinding = new DetailBinding(renderFactory);
        NavBinding navBinding = new NavBinding(renderFactory);
        ((DraggableView) topBarBinding.buttonControl).enabled = false;
        ((DraggableView) secondaryRow.buttonControl).enabled = false;
        ((DraggableView) detailBinding.buttonControl).enabled = false;
        ((DraggableView) navBinding.buttonControl).enabled = false;
        this.children.add(topBarBinding);
        this.children.add(secondaryRow);
        this.children.add(detailBinding);
        this.children.add(navBinding);
        ProportionalRow proportionalRoot = new ProportionalRow(null, "MathRow");
        BaseLayout layout = topBarBinding.buttonCaption;
        // Each caption is sized 127 by 100; the first three get a left margin of 16 and the last
        // gets none.
        layout.withSize(127.0f, 100.0f);
        proportionalRoot.addChild(MarginBuilder.leftMargin(layout, 16.0f));
        BaseLayout layout2 = secondaryRow.buttonCaption;
        layout2.withSize(127.0f, 100.0f);
        proportionalRoot.addChild(MarginBuilder.leftMargin(layout2, 16.0f));
        BaseLayout layout3 = detailBinding.buttonCaption;
        layout3.withSize(127.0f, 100.0f);
        proportionalRoot.addChild(MarginBuilder.leftMargin(layout3, 16.0f));
        BaseLayout layout4 = navBinding.buttonCaption;
        layout4.withSize(127.0f, 100.0f);
        proportionalRoot.addChild(layout4);
        this.layout = proportionalRoot;
    }

    @Override // app.parts2.LayoutPart
    public final void bind(Session session, Part<?> part) {
        Iterator<LayoutPart> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().bind(session, part);
        }
    }

    @Override // app.parts2.LayoutPart
    public final LayoutElement getLayout() {
        return this.layout;
    }
}
