/*
 * Turns a menu click action into a themed delegate through its single factory method.
 */
package app.history3;

import app.dialogs.ThemedDelegate;
import app.history.MenuClickAction;

public interface HistoryMenuFactory {
    ThemedDelegate create(MenuClickAction menuClickAction);
}
