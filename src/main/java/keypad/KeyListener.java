/*
 * Part observer that also receives typed characters and reports whether each was consumed.
 */
package keypad;

import app.parts2.PartObserver;

public interface KeyListener extends PartObserver {

    public abstract boolean onKey(char key);
}
