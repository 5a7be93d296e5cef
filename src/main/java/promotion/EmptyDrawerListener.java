/*
 * Marks a history panel part and ignores every layout part change, since onPartChanged does
 * nothing.
 */
package promotion;

import app.parts2.LayoutPart;

import historypanel.HistoryPanelTag;

public final class EmptyDrawerListener implements HistoryPanelTag {
    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
