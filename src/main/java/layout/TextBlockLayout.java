/*
 * Fits all children into the given size as one block. It takes the bounding box of every child's
 * position plus measured size, then picks a target box: the whole area, or an aspect-fitted box
 * with an offset. Every child's size and position is then scaled by the same x and y factors. The
 * given size is always returned unchanged.
 */
package layout;

import java.util.Iterator;
import java.util.LinkedList;

public class TextBlockLayout extends Container {
    /**
     * Final and set to FitXy, so every instance uses this mode in the switch below.
     */
    public final ScaleMode scaleMode = ScaleMode.FitXy;

    public TextBlockLayout() {
        this(null, null);
    }

    public TextBlockLayout(View2 view) {
        this(view, null);
    }

    public TextBlockLayout(View2 view, String name) {
        super(view, name);
    }

    @Override
    public SizeF2 layoutContent(SizeF2 size) {
        LinkedList<Child> items = children;

        int count = items.size();
        // With no children the size is returned as is and nothing is measured.
        if (count == 0) {
            return size;
        }

        measureChildren();

        Iterator<Child> it = items.iterator();
        SizeF2 availableSize = size;

        float contentWidth = 0;
        float contentHeight = 0;

        ScaleMode mode = scaleMode;
        while (it.hasNext()) {
            Child itm = it.next();
            SizeF2 sz = itm.size;
            LayoutElement item = itm.item;

            Point2 pos = item.getPosition();
            Point2 c;

            if (mode == ScaleMode.FitCenter) {
                c = new Point2(pos.x * 2, pos.y * 2);
            } else {
                c = pos;
            }
            // Extents start at zero, so the box always reaches back to the origin even when
            // children start further in.
            contentWidth = Math.max(contentWidth, c.x + sz.width);
            contentHeight = Math.max(contentHeight, c.y + sz.height);
        }

        Point2 p = Point2.ZERO;
        SizeF2 nsz;

        // Scale modes by ordinal: 3 centres, 2 aligns right, 4 aligns left; the rest stretch.
        switch (mode.ordinal()) {
            case 3: {
                // Example: given 200x100 and an extent of 50x50, the fitted box is 100x100 at
                // offset (50,0), giving a factor of 2 on both axes.
                nsz = availableSize.fitToAspect(contentWidth / contentHeight);
                float fx = (availableSize.width - nsz.width) / 2;
                float fy = (availableSize.height - nsz.height) / 2;
                p = new Point2(fx, fy);
                break;
            }

            case 2: {
                nsz = availableSize.fitToAspect(contentWidth / contentHeight);
                float fx = availableSize.width - nsz.width;
                float ry = (availableSize.height - nsz.height) / 2;
                p = new Point2(fx, ry);
                break;
            }

            case 4: {
                nsz = availableSize.fitToAspect(contentWidth / contentHeight);
                p = new Point2(0, (availableSize.height - nsz.height) / 2);
                break;
            }

            default: {
                nsz = availableSize;
                break;
            }
        }

        float scaleX;
        // A zero extent keeps the factor at 1 instead of dividing by zero.
        if (contentWidth == 0) {
            scaleX = 1;
        } else {
            scaleX = nsz.width / contentWidth;
        }
        float scaleY;
        if (contentHeight == 0) {
            scaleY = 1;
        } else {
            scaleY = nsz.height / contentHeight;
        }

        Iterator it2 = items.iterator();
        while (it2.hasNext()) {
            Child itm = (Child) it2.next();
            SizeF2 sz = itm.size;
            LayoutElement item = itm.item;

            // Stretch example: given 200x100 and an extent of 100x50, both factors are 2, so a
            // 20x10 child at (10,5) becomes 40x20 at (20,10).
            SizeF2 newSize = new SizeF2(sz.width * scaleX, sz.height * scaleY);
            item.setSize(newSize);
            Point2 pos = item.getPosition();
            Point2 at = new Point2(p.x + pos.x * scaleX, p.y + pos.y * scaleY);
            item.setPosition(at);
        }

        return availableSize;
    }

    public final void applyLayout(MarginItem item) {
        // Fills this layout's current size and attaches to this layout's view before it joins the
        // children.
        item.setSize(size);
        item.attachView(view);
        addChild(item);
    }
}
