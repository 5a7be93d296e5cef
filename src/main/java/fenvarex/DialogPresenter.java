/*
 * Contract for a toggleable presenter that shows the clear-history confirmation.
 */
package fenvarex;

import app.history.ClearHistoryAction;
import app.toggle.Toggleable;

public interface DialogPresenter extends Toggleable {
    void showDialog(ClearHistoryAction clearHistoryAction);
}
