package app.base;

import android.content.Context;
import android.content.pm.PackageManager;

import app.purchase4.GooglePlayStoreIntent;

import com.zenrolio.foundation.android.ZenrolioApplication;

import engine.Engine;

/**
 * The configuration values the app starts with before any remote configuration arrives: the
 * store page of this app, the support address, the app version, and upgrades enabled.
 */
public abstract class BaseAppDefaults implements Engine {
    /** The support address the app's own contact-support screen writes to. */
    public static final String FEEDBACK_EMAIL = "support@app.example";

    @Override
    public String getStoreUrl() {
        return GooglePlayStoreIntent.WEB_URL + ZenrolioApplication.getInstance().getPackageName();
    }

    /** The name the application was set up with. */
    @Override
    public String getAppName() {
        return appinfo.ApplicationInfo.appName;
    }

    @Override
    public String getFeedbackEmail() {
        return FEEDBACK_EMAIL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** The installed version name, or "" when the package manager cannot tell. */
    @Override
    public String getVersion() {
        Context context = ZenrolioApplication.getInstance();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
