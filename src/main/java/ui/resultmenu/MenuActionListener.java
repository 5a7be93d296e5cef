/*
 * Click handler for the share and copy items of a ResultContextMenu, carrying the text the menu
 * was opened with.
 */
package ui.resultmenu;

import android.view.MenuItem;

import analytics.Event;

import app.analytics.AnalyticsEvents;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {

    // 0 shares the text, any other value copies it.
    public final int action;
    public final ResultContextMenu menu;
    public final String text;

    public MenuActionListener(ResultContextMenu menu, String text, int action) {
        this.action = action;
        this.menu = menu;
        this.text = text;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int action = this.action;
        String text = this.text;
        ResultContextMenu menu = this.menu;
        // Both branches call display.perform and log an analytics event before acting. Share opens
        // the chooser, while copy sets the clipboard and then asks for the toast, which
        // showCopiedToast shows only below API 33. ResultContextMenu passes 1 for copy and 0 for
        // share, and returning true marks the click as consumed.
        switch (action) {
            case 0: {
                menu.display.perform();
                Event event = AnalyticsEvents.clipboardShare;
                menu.tracker.trackEvent(event);
                menu.shareText(text);
                return true;
            }
            default: {
                menu.display.perform();
                Event event = AnalyticsEvents.clipboardCopy;
                menu.tracker.trackEvent(event);
                menu.copyToClipboard(text);
                menu.showCopiedToast(text);
                return true;
            }
        }
    }
}
