package source;

import layout.View2;

/** Gives the view a display element is drawn from. */
public interface ViewSource {

    View2 getSourceView();
}
