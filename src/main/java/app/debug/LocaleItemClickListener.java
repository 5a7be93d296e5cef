/*
 * Handles a pick in the debug locale list. Position 0 sets the app's language tag to null; any
 * other position uses the entry at that index of supportedLocales, e.g. position 2 gives
 * supportedLocales[2]. If the restart checkbox in the dialog's root view is ticked, the app's
 * launch intent is started with flag 67108864 and the dialog is left open. Otherwise the dialog is
 * dismissed.
 */
package app.debug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.context2.AppContext;

import com.zenrolio.foundation.android.R;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity $activity;
    public final AlertDialog $dialog;
    public final View $root;

    public LocaleItemClickListener(View view, FragmentActivity activity, AlertDialog d_2) {
        super();
        this.$root = view;
        this.$activity = activity;
        this.$dialog = d_2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = i;
        Activity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (i2 == 0) {
            // Index 0 of supportedLocales is never read, because position 0 means no language tag.
            AppContext.languageTag = null;
        } else {
            AppContext.languageTag = DebugMenuFragment.supportedLocales[i2];
        }
        if (((CheckBox) this.$root.findViewById(R.id.restart_application)).isChecked()) {
            Intent launchIntentForPackage = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            // Throws if the package has no launch intent, so the restart path needs a launchable
            // activity.
            Intrinsics.checkNotNull(launchIntentForPackage);
            launchIntentForPackage.addFlags(67108864);
            activity.startActivity(launchIntentForPackage);
            return;
        }
        this.$dialog.dismiss();
    }
}
