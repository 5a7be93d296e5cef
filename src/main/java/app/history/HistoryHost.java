/*
 * Callbacks a history host supplies: an orientation-specific view and help panel, plus a refresh
 * request.
 */
package app.history;

import layout.View2;

public interface HistoryHost
{
    public View2 createView(boolean landscape);

    public void refresh();

    public DecimalHelpPanel createHelpPanel(boolean landscape) ;
}
