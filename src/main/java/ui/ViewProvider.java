package ui;

import layout.View2;
import source.ViewSource;

/** Gives access to the layout view a display part draws into. */
public interface ViewProvider extends ViewSource {
    View2 getView();

    @Override
    default View2 getSourceView() {
        return getView();
    }
}
