package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExploreAds {
    void start(String name) {
        try {
            Class<? extends Activity> c = Class.forName(name).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("EXPLORE ok " + name);
            com.zenrolio.calculator.droidphone.Launch.printTexts(a.getWindow().getDecorView(), "");
        } catch (Throwable t) {
            System.out.println("EXPLORE fail " + name);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void settings() { start("com.zenrolio.foundation.android.viewmanagement.FreeSettingsActivity"); }
    @Test
    public void themes() { start("com.zenrolio.foundation.android.viewmanagement.FreeThemesActivity"); }
    @Test
    public void tutorial() { start("com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity"); }
}
