package ui;

import layout.View2;

/** Gives access to the layout view a display part draws into. */
public interface ViewProvider {
    View2 getView();
}
