/*
 * Shows the what's-new dialog as a fragment on the given activity and passes it the current
 * dark-theme setting as an argument.
 */
package app.whatsnew;

import androidx.core.os.BundleKt;

import com.zenrolio.calculator.droidphone.WhatsNewActivity;

import app.promotion.WhatsNewDialog;

import theme.ThemeSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class WhatsNewShower implements WhatsNewDisplayer {
    public final ThemeSettings themePreferences;

    public WhatsNewShower(ThemeSettings themePreferences) {
        Intrinsics.checkNotNullParameter(themePreferences, "themePreferences");
        this.themePreferences = themePreferences;
    }

    @Override // app.whatsnew.WhatsNewDisplayer
    public final void show(WhatsNewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        WhatsNewDialog.Companion companion = WhatsNewDialog.Companion;
        // Read at show time, so the dialog gets the theme setting in force when it opens.
        boolean isDarkTheme = this.themePreferences.isDarkTheme();
        companion.getClass();
        WhatsNewDialog whatsNewDialog = new WhatsNewDialog();
        Pair[] arguments = new Pair[1];
        arguments[0] = new Pair<>("extra.dark_theme", Boolean.valueOf(isDarkTheme));
        // Arguments are set before show, because fragment arguments cannot be replaced once the
        // fragment is added and its state saved.
        whatsNewDialog.setArguments(BundleKt.bundleOf(arguments));
        // Added through the activity's support fragment manager under the tag WhatsNew.
        whatsNewDialog.show(activity.getSupportFragmentManager(), "WhatsNew");
    }
}
