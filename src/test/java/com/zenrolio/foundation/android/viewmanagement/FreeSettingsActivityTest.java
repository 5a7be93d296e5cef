package com.zenrolio.foundation.android.viewmanagement;

import static org.junit.Assert.assertNotNull;

import androidx.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FreeSettingsActivityTest {

    @Test
    public void opens() {
        FreeSettingsActivity activity = Robolectric.buildActivity(FreeSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PreferenceScreen screen = activity.getSettingsFragment().getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            System.out.println("PREF " + i + " " + screen.getPreference(i).getClass().getSimpleName() + " " + screen.getPreference(i).getKey() + " " + screen.getPreference(i).getTitle() + " " + screen.getPreference(i).isEnabled());
        }
        assertNotNull(screen);
    }
}
