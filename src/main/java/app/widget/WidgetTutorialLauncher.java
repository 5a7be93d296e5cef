/*
 * Opens the free widget tutorial screen from a fragment activity, passing the requested theme name
 * through the intent.
 */
package app.widget;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zenrolio.calculator.droidphone.widget.FreeWidgetTutorialActivity;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import widgets.TutorialNavigator;

public final class WidgetTutorialLauncher implements TutorialNavigator {
    @Override // widgets.TutorialNavigator
    public final void launch(FragmentActivity fragmentActivity, String str) {
        int i = FreeWidgetTutorialActivity.DEFAULT_CODE;
        Intent putExtra = new Intent(fragmentActivity, FreeWidgetTutorialActivity.class).putExtra("extra.theme", str);
        UnwantedStartActivityDetector.getInstance().getClass();
        // The allow_start_activity flag is set to true next to the theme, so the started activity
        // receives both extras.
        putExtra.putExtra("allow_start_activity", true);
        fragmentActivity.startActivity(putExtra);
    }
}
