/*
 * Places four pages side by side in a ProportionalRow on a draggable view, and attaches the row to
 * a pager view created with the same spacing. layoutContent gives every page the full pager size
 * and offsets it by whole page widths plus spacing times those widths. It then widens the row to
 * hold all four pages and three gaps, and refreshes the pager view. That view must implement
 * Refreshable, or the cast fails.
 */
package app.calc;

import layout.BaseLayout;
import layout.LayoutElement;
import layout.Point2;
import layout.ProportionalRow;
import layout.Refreshable;
import layout.RenderFactory;
import layout.SizeF2;

public final class HorizontalPager extends BaseLayout {
    public final LayoutElement page1, page2, page3, page4;
    public final float spacing;

    public final ProportionalRow container;

    public HorizontalPager(RenderFactory factory, LayoutElement page1, LayoutElement page2, LayoutElement page3, LayoutElement page4, float spacing) {
        super(factory.createPagerView(spacing), null);
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.page4 = page4;
        this.spacing = spacing;
        container = new ProportionalRow(factory.createDraggableView(true));
        // Pages are added in order, so page1 to page4 are the row's children 0 to 3.
        container.addChild(page1.withSize(100.0F, 100.0F));
        container.addChild(page2.withSize(100.0F, 100.0F));
        container.addChild(page3.withSize(100.0F, 100.0F));
        container.addChild(page4.withSize(100.0F, 100.0F));
        container.attachView(view);
    }

    @Override
    public final SizeF2 layoutContent(SizeF2 size) {
        // page1
        Point2 position = Point2.ZERO;
        // The horizontal offset is carried only by setPosition, and each page is then placed at
        // ZERO.
        page1.setPosition(position);
        page1.setSize(size);
        page1.place(position);

        // page2
        position = new Point2(size.width * 1.0F + size.width * 1.0F * spacing, 0.0F);
        page2.setPosition(position);
        page2.setSize(size);
        position = Point2.ZERO;
        page2.place(position);

        // page3
        position = new Point2(size.width * 2.0F + size.width * 2.0F * spacing, 0.0F);
        page3.setPosition(position);
        page3.setSize(size);
        position = Point2.ZERO;
        page3.place(position);

        // page4
        position = new Point2(size.width * 3.0F + size.width * 3.0F * spacing, 0.0F);
        page4.setPosition(position);
        page4.setSize(size);
        position = Point2.ZERO;
        page4.place(position);

        try {
            // For example, width 400 and spacing 0.1 put page2 at 440, page3 at 880 and page4 at
            // 1320. The row width is 1600 + 120 = 1720, which is exactly where page4 ends.
            container.setSize(new SizeF2(size.width * 4.0F + size.width * 3.0F * spacing, size.height));
        } catch (UnsupportedOperationException exception) {
            // If the row rejects the size, the four page sizes go into a new exception's message,
            // with the original as its cause.
            SizeF2 item1Size = page1.getSize();
            SizeF2 item2Size = page2.getSize();
            SizeF2 item3Size = page3.getSize();
            SizeF2 item4Size = page4.getSize();
            throw new UnsupportedOperationException("Paging horizontal layout pages error. " +
                    "The layout page has incorrect size: " +
                    "layoutPage2Copy.size = " + item1Size + "; " +
                    "layoutPage1.size = " + item2Size + "; " +
                    "layoutPage2.size = " + item3Size + "; " +
                    "layoutPage1Copy.size = " + item4Size,
                    exception);
        }

        ((Refreshable) view).refresh();
        // Returns the pager size it was given, not the wider row size.
        return size;
    }
}
