/*
 * Handles click actions on the calculator's main activity. Code 0 opens the help activity class
 * with the current theme name, code 1 opens the paid package if it is installed, and any other
 * code runs the menu branch. The menu branch either closes the drawers or runs the promotion
 * controller's start, layout refresh and release steps and logs a ProModeToggle event.
 */
package app.calculator4;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;
import app.callbacks.LifecycleCallbacks;
import app.subscription4.SubscriptionStore;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import theme.ThemeSettings;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;

    public final CalculatorMainActivity activity;

    public MenuClickListener(CalculatorMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CalculatorMainActivity activity = this.activity;
        switch (action) {
            case 0:
                // The flag is set before the launch, so it is already true when the help screen
                // opens.
                activity.isSettingsOpen = true;
                // The class to start comes from getHelpActivityClass on the application delegate,
                // which must be a CalculatorApplicationDelegateBase for this cast to work.
                Class settingsActivity = ((CalculatorApplicationDelegateBase) activity.application).getHelpActivityClass();
                Intent intent = new Intent(activity, settingsActivity);
                ThemeSettings themeSettings = (ThemeSettings) activity.resolveService(ThemeSettings.class);
                intent.putExtra("EXTRA_THEME", themeSettings.getCurrentThemeName());
                UnwantedStartActivityDetector.getInstance().markUserInteraction();
                // Request code 3416 identifies this launch when a result comes back.
                activity.startActivityForResult(intent, 3416);
                return;
            case 1:
                String packageName = ((PackageVariant) activity.resolveService(PackageVariant.class)).getPaidPackageName();
                try {
                    // Works as an install check: getPackageInfo throws NameNotFoundException when
                    // the package is absent. In that case the ad controller is hidden and nothing
                    // is launched.
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException unused) {
                    activity.adController.hide();
                    return;
                }
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                // The launch intent is passed to startActivityBypass without a null check.
                activity.application.startActivityBypass(launchIntentForPackage);
                return;
            default:
                SubscriptionStore subscriptionStore = (SubscriptionStore) activity.resolveService(SubscriptionStore.class);
                // A missing store or isSet("Menu") being true closes the drawers only. Otherwise
                // the promotion path below runs.
                if (subscriptionStore == null || subscriptionStore.isSet("Menu")) {
                    activity.drawerLayout.closeDrawers();
                    return;
                }
                LifecycleCallbacks promotionController = activity.resolveService(LifecycleCallbacks.class);
                // The calculator layout is refreshed between start and release, and the event is
                // logged after release with NewValue set to false.
                promotionController.start();
                activity.refreshCalculatorLayout();
                UsageLogger eventTracker = activity.eventTracker;
                promotionController.release();
                eventTracker.trackEvent(new Event("ProModeToggle", new EventParam[]{new EventParam<>(Boolean.FALSE, "NewValue")}));
                return;
        }
    }
}
