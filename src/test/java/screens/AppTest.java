package screens;

import app.platform2.PlatformSpecific;

import org.junit.After;

/**
 * Robolectric builds a new application for every test in one class loader; the application refuses a
 * second PlatformSpecific (and SubscriptionService), as one process holds only one application. Each test lets go of
 * its own, and of the settings store of its application's files.
 */
public abstract class AppTest {
    @After
    public void releaseApplication() {
        PlatformSpecific.instance = null;
        subscription.SubscriptionService.instance = null;
        com.zenrolio.foundation.android.ZenrolioApplication.settings = null;
    }
}
