/*
 * Runs one of several startup jobs selected by taskId. Id 0 always throws a RuntimeException. Id 1
 * records how long startup took. Ids 2 to 6, and any other value, each call one InMobi entry
 * point.
 */
package app.calculator4;

import analytics.DurationRanges;
import analytics.Event;
import analytics.EventParam;
import app.platform2.PlatformSpecific;
import app.timing.Clock;
import app.toast.ToastHelper;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.inmobi.media.cc_2;
import com.inmobi.media.id_2;
import com.inmobi.media.l3_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import java.util.Locale;

public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                throw new RuntimeException("DEBUG TEST");
            case 1:
                // isDebugVisible acts as a run-once flag. It is set before anything else, so later
                // runs of id 1 skip the timing block.
                if (!ToastHelper.isDebugVisible) {
                    ToastHelper.isDebugVisible = true;
                    // Elapsed time is measured from ToastHelper.lastShownTime. For example, with
                    // now at 5200 and lastShownTime at 4000, this reports 1200 ms, sent both raw
                    // and as a bucketed range.
                    long elapsedTimeMs = Clock.now() - ToastHelper.lastShownTime;
                    PlatformSpecific.getInstance().getLogger().trackEvent(new Event("AppStartup", new EventParam<>(Long.valueOf(elapsedTimeMs), "time"),
                            new EventParam<>(DurationRanges.describeRange(elapsedTimeMs, DurationRanges.MillisRange.class), "timeRange")));
                    // The toast and trace line appear only when the debug menu is accessible and
                    // its startup-toast setting is on. The analytics event above is sent
                    // regardless.
                    if (DebugMenu.accessAllowed && (Boolean) DebugMenu.startupToastSetting.getValue(DebugMenu.INSTANCE, DebugMenu.propertyDelegates[3])) {
                        String message = String.format(Locale.getDefault(), "Startup took %d ms", elapsedTimeMs);
                        ToastHelper.showToast(BaseApplication.getInstance(), message);
                        DebugMenu.writeLineToDebugTrace(DebugMenu.performanceCategory, message);
                    }
                    break;
                }
                break;
            case 2:
                cc_2.g();
                break;
            case 3:
                id_2.b();
                break;
            case 4:
                l3_2.u();
                break;
            case 5:
                l3_2.y();
                break;
            case 6:
                InMobiSdk.b();
                break;
            default:
                InMobiUnifiedIdService.a();
                break;
        }
    }
}
