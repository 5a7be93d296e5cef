package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Crash reporting: an exception of a background thread goes to the app's error reporters (the crash reports). */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void backgroundThreadExceptionReachesCrashReports() throws Exception {
        RuntimeException error = new RuntimeException("background failure");
        Thread thread = new Thread(() -> {
            throw error;
        });
        thread.start();
        thread.join();
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().contains(error));
        // The report carries the app's state and the device's settings as keys.
        java.util.Map<String, String> keys = FirebaseCrashlytics.getInstance().getCustomKeys();
        assertTrue(keys.containsKey("appForeground"));
        assertEquals("false", keys.get("developerMode"));
        assertTrue(keys.containsKey("installerPackage"));
    }

    @Test
    public void mainThreadExceptionIsNotReportedAsBackground() {
        RuntimeException error = new RuntimeException("main failure");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            handler.uncaughtException(android.os.Looper.getMainLooper().getThread(), error);
        } catch (RuntimeException passedOn) {
            // the previous (platform) handler may rethrow
        }
        assertFalse(FirebaseCrashlytics.getInstance().getRecordedExceptions().contains(error));
    }
}
