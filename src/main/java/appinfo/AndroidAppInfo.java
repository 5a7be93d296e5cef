/*
 * Describes the running app through the application context and its package manager, reading each
 * value afresh on every call.
 */
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenrolio.foundation.android.ZenrolioApplication;

/** The running application as the package manager describes it. */
public final class AndroidAppInfo implements AppInfo {
    /**
     * Taken from the application singleton when this object is created, so the application must
     * exist by then.
     */
    public final Context context = ZenrolioApplication.getInstance();

    @Override
    public String getName() {
        // The label is loaded from the application info on each call.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The installed version name, or "" when the package manager cannot tell. */
    @Override
    public String getVersion() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName also becomes the empty string.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getPlatform() {
        // The platform string is "Android " followed by the OS release string.
        return "Android " + Build.VERSION.RELEASE;
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }
}
