/*
 * Base behaviour for a panel entry that promotes another app. Enablement comes from a remote
 * config source. show() works out the target package name, checks through the PackageManager
 * whether that package is installed, then either launches it or opens its store page. Each branch
 * records an analytics event built from getTitle(). Launch and store failures are caught and
 * logged through the shared static logger rather than passed on. Subclasses supply the title, the
 * package name and the prepare hook, and may change the log tag.
 */
package promotion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import analytics.Event;
import analytics.UsageLogger;

import app.parts2.LayoutPart;
import app.support.SupportBehavior;

import com.zenrolio.foundation.android.BaseApplication;

import diagnostics.LibraryLoader;
import diagnostics.LogLevel;
import diagnostics.Logger;

import historypanel.TogglePanel;

import remoteconfig.RemoteConfigSource;
import remoteconfig.StoreAction;

import store.StoreIntentProvider;
import store.StoreLinks;

public abstract class CrossPromotionBehavior implements TogglePanel {
    /**
     * Static, so every promotion subclass logs through this single logger instance.
     */
    public static final Logger logger = LibraryLoader.getLogger("AndroidDisplayAppBehavior", LogLevel.Info);
    public final UsageLogger analytics;
    public final RemoteConfigSource enablement;
    public final SupportBehavior packageChecker;
    public final StoreAction storeAction;

    public CrossPromotionBehavior(UsageLogger analytics, SupportBehavior packageChecker, StoreAction storeAction, RemoteConfigSource enablement) {
        this.analytics = analytics;
        this.packageChecker = packageChecker;
        this.storeAction = storeAction;
        this.enablement = enablement;
    }

    @Override
    public boolean isEnabled() {
        // Subclasses can narrow this check; SudokuPromotion also requires a minimum SDK level.
        return enablement.isEnabled();
    }

    public abstract String getTitle();

    /**
     * This tag is passed to the store intent provider when the app is not installed;
     * CrossPromotionDrawerItem replaces it with its own tag.
     */
    public String getLogTag() {
        return "CrossPromotionDrawer";
    }

    public abstract String getPackageName();

    public abstract void prepare();

    @Override
    public final void show() {
        String packageName = null;
        // When shouldPromptUpgrade returns true, the target package comes straight from
        // getPackageName().
        if (packageChecker.shouldPromptUpgrade()) {
            packageName = getPackageName();
        } else {
            prepare();
            try {
                BaseApplication.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
                prepare();
            } catch (PackageManager.NameNotFoundException unused) {
                packageName = getPackageName();
            }
        }
        boolean installed;
        // The installed check asks the PackageManager for application info; NameNotFoundException
        // means the package is absent and sends control to the store branch.
        try {
            BaseApplication.getInstance().getPackageManager().getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException unused) {
            installed = false;
        }
        Intent intent = null;
        if (installed) {
            // With the title "Sudoku" this records the event "Start Sudoku" before the launch is
            // attempted, so the event is logged even if the launch then fails.
            analytics.trackEvent(new Event(String.format("Start %s", getTitle())));
            try {
                BaseApplication application = BaseApplication.getInstance();
                intent = application.getPackageManager().getLaunchIntentForPackage(packageName);
                application.startActivityBypass(intent);
            } catch (Exception e) {
                StringBuilder message = new StringBuilder("Failed to launch ");
                message.append(packageName);
                message.append(": ");
                // The intent is still null when the failure happens before it is assigned, so the
                // message reads, for example, "Failed to launch <package>: null".
                message.append(intent != null ? intent.toUri(0) : "null");
                logger.error(message.toString(), e);
            }
        } else {
            // The install event is recorded before the store intent is built, so it is logged even
            // when opening the store fails.
            analytics.trackEvent(new Event(String.format("Install %s", getTitle())));
            try {
                Context applicationContext = BaseApplication.getInstance().getApplicationContext();
                StoreIntentProvider storeIntentProvider = StoreLinks.provider;
                // storeAction.refresh() runs after the provider is read but before the intent is
                // built.
                storeAction.refresh();
                // The intent is built from the application context, the target package, a fixed
                // app name and this object's log tag.
                intent = storeIntentProvider.createIntent(applicationContext, packageName, "Calculator Plus (Free)", getLogTag());
                BaseApplication.getInstance().startActivityBypass(intent);
            } catch (Exception e2) {
                StringBuilder message2 = new StringBuilder("Failed to open store to install ");
                message2.append(packageName);
                message2.append(": ");
                message2.append(intent != null ? intent.toUri(0) : "null");
                logger.error(message2.toString(), e2);
            }
        }
    }

    @Override
    public final void onPartChanged(LayoutPart layoutPart) {
    }
}
