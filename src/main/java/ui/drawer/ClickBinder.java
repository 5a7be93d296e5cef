/*
 * Attaches a click listener to a view, leaving the binding method to implementers.
 */
package ui.drawer;

import android.view.View;

public interface ClickBinder {
    void bind(View.OnClickListener listener, View target);
}
