/*
 * Base class with two untyped fields whose contents depend on the constructor used: a logger with
 * app info, a change callback with a new ArrayList, or an item store with a plain Object.
 * BaseHistory uses the item-store form and locks on listener.
 */
package app.calculator3;

import appinfo.AppInfo;
import functional.Consumer;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;

public abstract class NotifyingList {

    public final Object listener;
    public final Object items;

    public NotifyingList(Logger logger, AppInfo appInfo) {
        this.items = logger;
        this.listener = appInfo;
        logger.infoFormat("%s Version %s", appInfo.getName(), appInfo.getVersion());
        logger.infoValue(appInfo.getPlatform(), "Platform: %s");
        logger.infoValue(appInfo.getAppId(), "AppId: %s");
    }

    public NotifyingList(Consumer<Boolean> changeCallback) {
        this.listener = changeCallback;
        this.items = new ArrayList();
    }

    public NotifyingList(ItemStore items) {
        this.items = items;
        this.listener = new Object();
    }

    /**
     * Needs the callback form, because items is cast to List and listener to a callback. The
     * callback fires with true only when this add makes the size 1: the first add calls it, the
     * second does not.
     */
    public final void addAndNotify(Object value) {
        List items = (List)this.items;

        items.add(value);

        Consumer<Boolean> listener = (Consumer<Boolean>)this.listener;

        // Notify only when the list goes from empty to non-empty.
        if (listener != null && items.size() == 1) {
            listener.accept(true);
        }
    }
}
