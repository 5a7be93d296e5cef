package view;

import layout.View2;

/** Has a view to draw into. */
public interface HasView {

    View2 getView();
}
