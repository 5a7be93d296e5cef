package view;

import layout.View2;
import source.ViewSource;

/** Has a view to draw into. */
public interface HasView extends ViewSource {

    View2 getView();

    @Override
    default View2 getSourceView() {
        return getView();
    }
}
