/*
 * Another type-coded click listener: type 0 dismisses the get-more comments dialog, 1 closes the
 * what's-new dialog after a "got it" event, 2 routes a drawer item's click through the nearest
 * ClickBinder, and every other value handles a tap on a theme preview in the theme picker. The
 * first and second fields are cast per branch, so the pair must match the type chosen at
 * construction.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.parts2.Lifecycle;
import app.promotion.WhatsNewDialog;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;
import com.zenrolio.foundation.android.userinteraction.themes.ThemePickerFragment;
import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview;

import analytics.RedistributionEvent;

import kotlin.jvm.internal.Intrinsics;

import logging.EventTracker;

import ui.drawer.ClickBinder;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((HistoryCommentDialogs) this.first).analytics.isSet("proLabelCommentDialog");
                ((AlertDialog) this.second).dismiss();
                return;
            case 1:
                WhatsNewDialog whatsNewDialog = (WhatsNewDialog) this.second;
                WhatsNewDialog.Companion companion = WhatsNewDialog.Companion;
                Intrinsics.checkNotNullParameter(whatsNewDialog, "this$0");
                ((Lifecycle) this.first).perform();
                EventTracker.dispatch(new RedistributionEvent("WhatsNewDialogGotIt"));
                whatsNewDialog.dismiss();
                return;
            case 2:
                DrawerTextItem drawerTextItem = (DrawerTextItem) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                int i = DrawerTextItem.NO_FLAGS;
                drawerTextItem.getClass();
                // The binder is found from the clicked view; without one the click throws
                // IllegalStateException instead of being ignored.
                ClickBinder clickBinder = (ClickBinder) DrawerTextItem.findNearestContainer(view);
                if (clickBinder != null) {
                    clickBinder.bind(onClickListener, view);
                    return;
                }
                throw new IllegalStateException("CrossPromotionDrawerLayout was not supplied");
            default:
                ThemePickerFragment themePickerFragment = (ThemePickerFragment) this.first;
                ThemePreview themePreview = (ThemePreview) this.second;
                ThemePickerFragment.Companion companion2 = ThemePickerFragment.Companion;
                Intrinsics.checkNotNullParameter(themePickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(themePreview, "$themePreview");
                // Haptic feedback plays on every tap, even on the preview that is already
                // selected.
                themePickerFragment.themeStyler.performHaptic();
                ThemePreview themePreview2 = themePickerFragment.selectedThemeView;
                // A null selection is reported as an uninitialised lateinit property and throws.
                if (themePreview2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedThemeView");
                    throw null;
                } else if (!Intrinsics.areEqual(themePreview2, themePreview)) {
                    // The theme read before the selection moves is kept as previousTheme, and the
                    // old view as prevSelectedThemeView, before publishResult runs with the new
                    // selection.
                    themePickerFragment.previousTheme = themePickerFragment.getSelectedTheme();
                    ThemePreview themePreview3 = themePickerFragment.selectedThemeView;
                    if (themePreview3 != null) {
                        themePickerFragment.prevSelectedThemeView = themePreview3;
                        themePickerFragment.selectedThemeView = themePreview;
                        themePickerFragment.publishResult();
                        // The reversed flag flips on each switch, so the slider alternates
                        // targets: from false it becomes true and animates to 100, and the next
                        // switch goes back to 0.
                        boolean z = !themePickerFragment.reversed;
                        themePickerFragment.reversed = z;
                        themePickerFragment.sliderController.animateToFinalPosition(z ? 100.0f : 0.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedThemeView");
                        throw null;
                    }
                }
                // The user-changed flag is set after every tap, including taps on the preview that
                // is already selected.
                themePickerFragment.eventLogger.setBoolean("KEY_THEMES_CHANGED_BY_USER", true);
                return;
        }
    }
}
