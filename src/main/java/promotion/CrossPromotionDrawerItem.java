/*
 * Base for promotions shown as drawer items. Its only change to CrossPromotionBehavior is a fixed
 * log tag, which show() passes to the store intent when the promoted app is not installed.
 */
package promotion;

import analytics.UsageLogger;

import app.support.SupportBehavior;

import remoteconfig.RemoteConfigSource;
import remoteconfig.StoreAction;

public abstract class CrossPromotionDrawerItem extends CrossPromotionBehavior {
    public CrossPromotionDrawerItem(UsageLogger usageLogger, SupportBehavior supportBehavior, StoreAction storeAction, RemoteConfigSource remoteConfigSource) {
        super(usageLogger, supportBehavior, storeAction, remoteConfigSource);
    }

    /**
     * The override is final, so no subclass, including the Sudoku and Block Puzzle items, can
     * report another tag.
     */
    @Override // promotion.CrossPromotionBehavior
    public final String getLogTag() {
        return "CrossPromotionDrawerItem";
    }
}
