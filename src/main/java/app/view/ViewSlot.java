package app.view;

import layout.View2;

/**
 * A place in the screen that receives the view a presenter builds.
 */
public final class ViewSlot {
    public View2 view;
}
