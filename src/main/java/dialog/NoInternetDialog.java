/*
 * Builds and shows a "no internet" alert whose theme and day/night mode come from the caller
 * rather than from the system. A copied configuration with a forced uiMode is applied to a theme
 * wrapper, and the layout is inflated against that wrapper. The title and description are filled
 * in, and a rounded, surface-coloured shape is used as the background. The close button gets a
 * click listener that shares the dialog and a haptics controller set up from the vibration and
 * sound flags.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.android.userinteraction.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.dialogs.ActionClickListener;
import app.theme.ThemeUtils;

import haptics.HapticsController;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetDialog {

    public static void showNoInternetDialog(Context context, int themeResId, boolean darkTheme, boolean vibrationEnabled, boolean soundEnabled, final DialogInterface.OnDismissListener dismissListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The copy constructor keeps the override from changing the configuration held by the
        // context's resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // 32 and 16 are Configuration.UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO, so darkTheme forces
        // night or day resources whatever the system setting is.
        configuration.uiMode = darkTheme ? 32 : 16;
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeResId);
        themedContext.applyOverrideConfiguration(configuration);
        final View viewInflate = LayoutInflater.from(themedContext).inflate(R.layout.dialog_no_internet, null);
        ((TextView) viewInflate.findViewById(R.id.title)).setText(R.string.localization_no_internet_title);
        ((TextView) viewInflate.findViewById(R.id.description)).setText(R.string.localization_no_internet_description);
        // The corner size and fill colour are resolved from the themed context, so they follow
        // themeResId and the forced night mode.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(new AbsoluteCornerSize(ThemeUtils.resolveDimension(themedContext, R.attr.noInternetDialogCornerSize))));
        materialShapeDrawable.setFillColor(ThemeUtils.resolveColorStateList(themedContext, R.attr.colorSurface));

        final HapticsController hapticsController = new HapticsController();
        hapticsController.applyConfig(vibrationEnabled, soundEnabled);

        AlertDialog dialog = new MaterialAlertDialogBuilder(themedContext)
                .setView(viewInflate)
                .setOnDismissListener(dismissListener)
                .setBackground(materialShapeDrawable)
                .show();
        // The listener is attached only after show(), because it needs the AlertDialog that show()
        // returns. Action code 5 is passed to ActionClickListener as it stands.
        viewInflate.findViewById(R.id.close_button).setOnClickListener(new ActionClickListener(5, hapticsController, dialog));
    }
}
