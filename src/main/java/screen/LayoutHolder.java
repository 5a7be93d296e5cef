package screen;

import layout.LayoutElement;

/** A layout that holds the screen's main content. */
public interface LayoutHolder {

    LayoutElement getContentView();
}
