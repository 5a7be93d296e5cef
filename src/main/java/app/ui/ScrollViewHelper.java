package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child lookups of scroll containers.
 */
public final class ScrollViewHelper {
    private ScrollViewHelper() {
    }

    /** The child at index; throws IndexOutOfBoundsException when there is none. */
    public static View getChild(ViewGroup viewGroup, int index) {
        View child = viewGroup.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + viewGroup.getChildCount());
        }
        return child;
    }
}
