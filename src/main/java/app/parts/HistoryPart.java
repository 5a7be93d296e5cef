/*
 * Part for an action button, holding the history store it is built with.
 */
package app.parts;

import app.display.ActionButton;
import history.HistoryStore;

public final class HistoryPart extends PartBase<ActionButton> {
    public final HistoryStore history;

    public HistoryPart(HistoryStore history) {
        this.history = history;
    }
}
