/*
 * Cross-promotion drawer item for the Sudoku app. It is like the other drawer items except that it
 * is enabled only when remote config allows it and the device runs SDK 23 or higher. The title
 * feeds show()'s analytics events, such as "Start Sudoku", and the package name decides between
 * launching the app and opening its store page.
 */
package promotion;

import android.os.Build;

import analytics.UsageLogger;

import app.support.SupportBehavior;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import historypanel.ShowablePanel;

import remoteconfig.RemoteConfigSource;
import remoteconfig.StoreAction;

public final class SudokuPromotion extends CrossPromotionDrawerItem implements ShowablePanel {
    public SudokuPromotion(UsageLogger usageLogger, SupportBehavior supportBehavior, StoreAction storeAction, RemoteConfigSource remoteConfigSource) {
        super(usageLogger, supportBehavior, storeAction, remoteConfigSource);
    }

    @Override
    public final boolean isEnabled() {
        // Both conditions must hold: remote config on with SDK 22 gives false, and remote config
        // off gives false on any SDK.
        return this.enablement.isEnabled() && Build.VERSION.SDK_INT >= 23;
    }

    @Override // promotion.CrossPromotionBehavior
    public final String getTitle() {
        return "Sudoku";
    }

    @Override
    public final String getPackageName() {
        CrossPromotionApp app = CrossPromotionApp.CALCU;
        // show() checks this package name for installation and passes it to the store intent.
        return "com.sudoku.puzzles.free.killer.classic.fun";
    }

    /**
     * The prepare hook called from show() has no work to do here.
     */
    @Override // promotion.CrossPromotionBehavior
    public final void prepare() {
    }
}
