/*
 * Lays children out in one row, left to right, scaling each child uniformly so the tallest fills
 * the height; measure reports how wide that row would be at the current height.
 */
package layout;

import java.util.Iterator;
import java.util.LinkedList;

public class FlowLayout extends Container {
    public FlowLayout() {
        this(null, null);
    }

    public FlowLayout(View2 view) {
        this(view, null);
    }

    public FlowLayout(View2 view, String name) {
        super(view, name);
    }

    @Override
    public final boolean isFlexible() {
        return true;
    }

    @Override
    public final SizeF2 layoutContent(SizeF2 available) {
        LinkedList<Child> children = this.children;
        int count = children.size();

        if (count == 0) {
            return new SizeF2(0, available.height);
        }

        measureChildren();

        Iterator<Child> it = children.iterator();
        float maxHeight = 0;
        while (it.hasNext()) {
            Child child = it.next();
            SizeF2 contentSize = child.size;
            maxHeight = Math.max(maxHeight, contentSize.height);
        }

        // Example: height 50 with children 20x10 and 30x25 gives a scale of 2, so they become
        // 40x20 at x 0 and 60x50 at x 40, and the row is 100 wide.
        float scale = available.height / maxHeight;

        Iterator<Child> it2 = children.iterator();
        float contentWidth = 0;
        while (it2.hasNext()) {
            Child itm = it2.next();
            LayoutElement item = itm.item;
            SizeF2 size = itm.size;
            SizeF2 newSize = new SizeF2(size.width * scale, size.height * scale);
            item.setSize(newSize);
            item.setPosition(new Point2(contentWidth, 0));
            // The next x uses the width the child reports after setSize, not the scaled request,
            // so a child that adjusts its own width still sits flush against the next.
            contentWidth += item.getSize().width;
        }

        SizeF2 contentSize = new SizeF2(contentWidth, available.height);
        return contentSize;
    }

    @Override
    public final SizeF2 measure() {
        float minHeight = size.height;
        LinkedList<Child> children = this.children;
        int count = children.size();

        if (count == 0) {
            return new SizeF2(0, minHeight);
        }

        measureChildren();

        Iterator<Child> it = children.iterator();
        float contentWidth = 0;
        float contentHeight = 0;
        while (it.hasNext()) {
            Child child = it.next();
            SizeF2 childSize = child.size;
            contentWidth += childSize.width;
            contentHeight = Math.max(contentHeight, childSize.height);
        }

        // Same scaling as layoutContent but at the current height, so the children above at height
        // 50 measure as 100x50.
        float scale = minHeight / contentHeight;
        return new SizeF2(contentWidth * scale, minHeight);
    }
}
