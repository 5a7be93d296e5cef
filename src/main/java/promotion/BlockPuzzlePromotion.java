/*
 * Cross-promotion drawer item for the Block Puzzle app, with behaviour inherited from
 * CrossPromotionBehavior. The title feeds the analytics event names, such as "Start Block Puzzle"
 * when the app is installed or "Install Block Puzzle" when it is not. The package name is what
 * show() looks up and passes to the store intent.
 */
package promotion;

import analytics.UsageLogger;

import app.support.SupportBehavior;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import historypanel.PromotionDetails;

import remoteconfig.RemoteConfigSource;
import remoteconfig.StoreAction;

public final class BlockPuzzlePromotion extends CrossPromotionDrawerItem implements PromotionDetails {
    public BlockPuzzlePromotion(UsageLogger usageLogger, SupportBehavior supportBehavior, StoreAction storeAction, RemoteConfigSource remoteConfigSource) {
        super(usageLogger, supportBehavior, storeAction, remoteConfigSource);
    }

    @Override // promotion.CrossPromotionBehavior
    public final String getTitle() {
        return "Block Puzzle";
    }

    @Override
    public final String getPackageName() {
        CrossPromotionApp app = CrossPromotionApp.CALCU;
        // This package name decides whether show() launches the app or opens the store listing for
        // it.
        return "com.block.puzzle.jewel.games.blast.free";
    }

    /**
     * The prepare hook called from show() has no work to do for this item.
     */
    @Override // promotion.CrossPromotionBehavior
    public final void prepare() {
    }
}
