package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenrolio.foundation.android.userinteraction.rating.remote.RatingRemoteConfigInitializer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Remote config: the startup initializer fetches on its own thread, with the release fetch interval (one hour). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {

    /** The settings the app gave the remote config (the stand-in keeps them in a private field). */
    static FirebaseRemoteConfigSettings appliedSettings() throws Exception {
        Field settings = FirebaseRemoteConfig.class.getDeclaredField("settings");
        settings.setAccessible(true);
        return (FirebaseRemoteConfigSettings) settings.get(FirebaseRemoteConfig.getInstance());
    }

    @Test
    public void fetchesInBackgroundAtLaunch() throws Exception {
        FirebaseRemoteConfigSettings before = appliedSettings();
        // The startup provider runs this at launch (androidx.startup runs each initializer once per process).
        new RatingRemoteConfigInitializer().create(RuntimeEnvironment.getApplication());
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (appliedSettings() == before && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the fetch ran", appliedSettings() != before);
        assertEquals(3600L, appliedSettings().getMinimumFetchIntervalInSeconds());
    }
}
