/*
 * Adds a refresh call, defined by implementers, to the layout part contract.
 */
package app.display;

import app.parts2.LayoutPart;

public interface Refreshable extends LayoutPart {

  void refresh();
}
