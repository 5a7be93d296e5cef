package app.base;

import app.purchase4.GooglePlayStoreIntent;

import com.zenrolio.foundation.android.ZenrolioApplication;

import engine.Engine;

/**
 * The configuration values the app starts with before any remote configuration arrives: the
 * store page of this app, the support address, the store link's base, and upgrades enabled.
 */
public abstract class BaseAppDefaults implements Engine {
    /** The support address the app's own contact-support screen writes to. */
    public static final String FEEDBACK_EMAIL = "support@app.example";

    @Override
    public String getStoreUrl() {
        return GooglePlayStoreIntent.WEB_URL + ZenrolioApplication.getInstance().getPackageName();
    }

    @Override
    public String getFeedbackEmail() {
        return FEEDBACK_EMAIL;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The base of the store page link: SupportBehavior builds the rating prompt's store intent from it (a package
     * name, or a URL as it is), so it is this app's package name.
     */
    @Override
    public String getVersion() {
        return ZenrolioApplication.getInstance().getPackageName();
    }
}
