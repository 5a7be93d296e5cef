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

    @org.junit.Before
    public void adProvidersInitialized() {
        // The calculator screen runs the ad providers' initializers before any other screen opens.
        com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration.registerProvider(
                com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration.class,
                com.zenrolio.foundation.advertising.inhouse.InHouseAdUnitFactory.class);
        com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration.registerProvider(
                com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration.class,
                com.zenrolio.foundation.advertising.admob.AdMobAdUnitFactory.class);
    }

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
