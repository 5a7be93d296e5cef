package com.zenrolio.calculator.droidphone;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Robolectric builds this in place of the manifest's application (its Test* naming rule): the same
 * application, with two things a phone has and Robolectric lacks. The package record carries a
 * signing certificate (the debug menu reads it), and the nested Looper.loop() that
 * ZenrolioExceptionHandler posts is dropped: on Robolectric the test thread is the main thread, and
 * that loop would never return.
 */
@SuppressWarnings("deprecation")
public class TestFreeCalculatorPlusApplication extends FreeCalculatorPlusApplication
        implements org.robolectric.TestLifecycleApplication {

    public TestFreeCalculatorPlusApplication() {
        this(freeProcessSlots());
    }

    /**
     * Robolectric builds a new application for each test in the same process; a phone builds one per
     * process, so the one-per-process slots (platform, subscription service, settings store, crash detectors) of the previous test's are freed first.
     */
    private static boolean freeProcessSlots() {
        // After a previous test's application, whose start loaded AppSessionStore (its class reads the application).
        if (app.platform2.PlatformSpecific.instance != null) {
            app.session2.AppSessionStore.initialized = false;
        }
        app.platform2.PlatformSpecific.instance = null;
        subscription.SubscriptionService.instance = null;
        com.zenrolio.foundation.android.ZenrolioApplication.settings = null;
        // The crash detectors register with the process's application once.
        logging.SessionStore.initialized = false;
        return true;
    }

    private TestFreeCalculatorPlusApplication(boolean slotFreed) {
        try {
            Field infos = ShadowPackageManager.class.getDeclaredField("packageInfos");
            infos.setAccessible(true);
            PackageInfo info = ((Map<String, PackageInfo>) infos.get(null)).get("com.zenrolio.calculator.freedroidphone");
            info.signatures = new Signature[] {new Signature(new byte[] {1})};

            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            Field next = Message.class.getDeclaredField("next");
            messages.setAccessible(true);
            next.setAccessible(true);
            for (Message m = (Message) messages.get(queue); m != null; m = (Message) next.get(m)) {
                if (m.getCallback() instanceof androidx.activity.d_2
                        && ((androidx.activity.d_2) m.getCallback()).b instanceof ZenrolioExceptionHandler) {
                    m.getTarget().removeCallbacks(m.getCallback());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone also runs the manifest's androidx.startup provider (the ad providers' initializers,
     * billing's process lifecycle) as the app starts; Robolectric runs no providers, so it runs here,
     * after onCreate, before each test (androidx.startup runs each initializer once per process).
     */
    @Override
    public void beforeTest(java.lang.reflect.Method method) {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        // As in a new process, the crash-loop counts are read from this application's preferences,
        // and no drawable has been found missing yet.
        try {
            Field cached = settings.SettingsStore.class.getDeclaredField("preferences");
            cached.setAccessible(true);
            cached.set(app.session2.AppSessionStore.preferences, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.platform.SharedList.items.clear();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(java.lang.reflect.Method method) {
        // The ads' initializers run once per process, on a coroutine that ends on the main thread. A phone's main
        // looper keeps that message; Robolectric clears it after the test, so the run is let end first.
        for (int i = 0; i < 500 && advertising.ProviderRegistry.initialized && !advertising.ProviderRegistry.ready; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
        }
    }
}
