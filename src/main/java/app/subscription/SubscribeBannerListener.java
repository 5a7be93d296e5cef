/*
 * Prompt state that always reports itself dismissed; its dismiss call only logs a subscribe-banner
 * display event through the platform logger.
 */
package app.subscription;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;

import app.subscription4.PromptState;
import app.platform2.PlatformSpecific;

public final class SubscribeBannerListener implements PromptState {
    @Override
    public final boolean isDismissed() {
        return true;
    }

    @Override
    public final void dismiss() {
        PlatformSpecific.getInstance().getLogger().trackEvent(InHouseEvents.createSubscribeBannerDisplayEvent());
    }
}
