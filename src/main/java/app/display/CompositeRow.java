/*
 * Builds a paged row of four parts, alternating MathRow and MemoryPanel twice, and sizes each
 * one's layout 100 by 84 before handing all four layouts to a HorizontalPager. The children list
 * holds the parts in the same order as the layouts given to the pager, so list position and page
 * position match. Binding fans out to every child: the observer overload reports each child as
 * changed, and the part overload passes the session and part to each child's own bind.
 */
package app.display;

import java.util.Iterator;
import java.util.LinkedList;

import app.parts2.ActionBinder;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.parts2.PartObserver;

import app.session.Session;

import layout.BaseLayout;
import layout.LayoutElement;
import layout.RenderFactory;

import app.calc.HorizontalPager;

public final class CompositeRow implements LayoutPart, ActionBinder {
    public final LinkedList<LayoutPart> children = new LinkedList<>();
    public final HorizontalPager layout;

    public CompositeRow(RenderFactory renderFactory) {
        MathRow mathRow = new MathRow(renderFactory);
        this.children.add(mathRow);
        // The cast requires each child's layout to be a BaseLayout; any other type makes
        // construction throw ClassCastException.
        BaseLayout baseLayout = (BaseLayout) mathRow.getLayout();
        baseLayout.withSize(100.0f, 84.0f);
        MemoryPanel memoryPanel = new MemoryPanel(renderFactory);
        this.children.add(memoryPanel);
        BaseLayout baseLayout2 = (BaseLayout) memoryPanel.getLayout();
        baseLayout2.withSize(100.0f, 84.0f);
        MathRow mathRow2 = new MathRow(renderFactory);
        this.children.add(mathRow2);
        BaseLayout baseLayout3 = (BaseLayout) mathRow2.getLayout();
        baseLayout3.withSize(100.0f, 84.0f);
        MemoryPanel memoryPanel2 = new MemoryPanel(renderFactory);
        this.children.add(memoryPanel2);
        BaseLayout baseLayout4 = (BaseLayout) memoryPanel2.getLayout();
        baseLayout4.withSize(100.0f, 84.0f);
        // The layouts are passed in the order the children were added, and 0.0317f is passed to
        // the pager as given.
        this.layout = new HorizontalPager(renderFactory, baseLayout, baseLayout2, baseLayout3, baseLayout4, 0.0317f);
    }

    /**
     * The session is not read here; each child is passed to the observer once, in list order.
     */
    @Override // app.parts2.ActionBinder
    public final void bind(Session session, PartObserver partObserver) {
        Iterator<LayoutPart> it = this.children.iterator();
        while (it.hasNext()) {
            partObserver.onPartChanged(it.next());
        }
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
