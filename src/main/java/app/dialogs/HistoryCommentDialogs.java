/*
 * Builds the two history comment dialogs: an editor for an entry's comment and a prompt shown once
 * the free comment allowance is used up. The editor saves through CommentEditorActionListener on
 * the keyboard done action and through DialogClickListener on OK, while Cancel goes to
 * DialogCancelListener type 0. The pro and get-more buttons use the type-coded listeners in this
 * package, which read the activity and the subscription store back from this object. Both dialogs
 * choose a dark or light style from the theme settings at the moment they are built.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ads2.AppComponent;
import app.calculator4.DialogClickListener;
import app.calculator4.DialogCloseListener;
import app.fraction.CalcEntry;
import app.parts2.LayoutPart;
import app.purchase.PurchaseRequestHandler;
import app.settingsui.DialogWindowStyler;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import calculator.CalculatorView;
import theme.ThemeSettings;

public final class HistoryCommentDialogs extends PurchaseRequestHandler {
    public final CalculatorMainActivity activity;
    /**
     * Read by the pro and get-more click handlers through isSet with string keys.
     */
    public final SubscriptionStore analytics;
    public final ThemeSettings themeStyle;

    public HistoryCommentDialogs(AppComponent appComponent, SupportActions supportActions, SubscriptionStore subscriptionAnalytics, ThemeSettings themeSettings, CalculatorView calculatorView) {
        super(supportActions, calculatorView);
        this.activity = appComponent.getMainConfiguration();
        this.analytics = subscriptionAnalytics;
        this.themeStyle = themeSettings;
    }

    @Override
    public final void onPartChanged(LayoutPart obj) {
    }

    /** Comments can always be requested; the free limit is checked per request. */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * When z is true the subtitle and pro button are hidden and the paid top margin is used; when
     * false both are shown and i is formatted into the subtitle.
     */
    @Override
    @SuppressLint("InflateParams")
    public final void handleDialog(CalcEntry calcEntry, int i, boolean z) {
        final boolean isDarkTheme = this.themeStyle.isDarkTheme();
        int i2 = isDarkTheme ? R.style.Dialog_App_Theme_Dark : R.style.Dialog_App_Theme_Light;
        // The title is inflated through a themed wrapper so its widgets take the dialog style; a
        // null parent means no parent layout params are applied.
        View inflate = LayoutInflater.from(new ContextThemeWrapper(this.activity, i2)).inflate(R.layout.dialog_history_comment_title_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.subtitle);
        if (z) {
            // GONE, so the hidden subtitle takes no space.
            textView.setVisibility(View.GONE);
        } else {
            // For example, with i = 3 the subtitle is free_notes_used_subtitle formatted with "3".
            textView.setText(this.activity.getString(R.string.free_notes_used_subtitle, String.valueOf(i)));
            textView.setVisibility(View.VISIBLE);
        }
        // The field uses its own EditText style, also chosen by the dark flag, and starts with the
        // entry's current label.
        EditText editText = (EditText) LayoutInflater.from(new ContextThemeWrapper(this.activity, isDarkTheme ? R.style.Widget_App_EditText_Dark : R.style.Widget_App_EditText_Light)).inflate(R.layout.dialog_history_comment_input_layout, null, false);
        editText.setText(calcEntry.getLabel());
        editText.requestFocus();
        FrameLayout frameLayout = new FrameLayout(this.activity);
        Resources resources = this.activity.getResources();
        // The FrameLayout padding acts as margins for the field: the same horizontal value on both
        // sides, a top value that depends on z, and a fixed bottom value.
        frameLayout.setPadding((int) resources.getDimension(R.dimen.dialog_history_comment_input_edittext_margin_horizontal), (int) resources.getDimension(z ? R.dimen.dialog_history_comment_input_edittext_margin_top_for_paid_version : R.dimen.dialog_history_comment_input_edittext_margin_top_for_free_version), (int) resources.getDimension(R.dimen.dialog_history_comment_input_edittext_margin_horizontal), (int) resources.getDimension(R.dimen.dialog_history_comment_input_edittext_margin_bottom));
        frameLayout.addView(editText);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, i2);
        builder.setCustomTitle(inflate);
        builder.setView(frameLayout);
        // OK is handled by DialogClickListener with selector 2, given this object, the entry and
        // the field.
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(this, calcEntry, editText, 2));
        builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(0));
        AlertDialog create = builder.create();
        Window window = create.getWindow();
        if (window != null) {
            // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens with the dialog for
            // the field that already requested focus.
            window.setSoftInputMode(5);
        }
        View findViewById = inflate.findViewById(R.id.proButton);
        if (z) {
            findViewById.setVisibility(View.GONE);
        } else {
            // The pro button handler, ActionClickListener type 0, receives the field so it can
            // hide the keyboard.
            findViewById.setOnClickListener(new ActionClickListener(0, this, editText));
            findViewById.setVisibility(View.VISIBLE);
        }
        // The done-key listener needs the created dialog to dismiss it, so it is attached only
        // after create().
        editText.setOnEditorActionListener(new CommentEditorActionListener(this, calcEntry, editText, create));
        // Styling is applied after creation and before the dialog is shown.
        DialogWindowStyler.applyDialogStyle(create);
        create.show();
    }

    /**
     * Shows the allowance-used prompt with i in the subtitle; the close button dismisses it
     * through DialogCloseListener, the pro button uses DialogActionClickListener type 0 and the
     * get-more button uses ActionClickListener type 1, all holding the same dialog.
     */
    @Override
    @SuppressLint("InflateParams")
    public final void handleImkitDialog(int i) {
        final boolean isDarkTheme = this.themeStyle.isDarkTheme();
        int i2 = isDarkTheme ? R.style.Dialog_App_Theme_Dark : R.style.Dialog_App_Theme_Light;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.activity, i2);
        View inflate = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_history_comment_get_more_title_layout, null);
        ((TextView) inflate.findViewById(R.id.subtitle)).setText(this.activity.getString(R.string.free_notes_used_subtitle, String.valueOf(i)));
        View inflate2 = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.dialog_history_comment_get_more_layout, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, i2);
        builder.setCustomTitle(inflate);
        builder.setView(inflate2);
        // The dialog is created before the listeners are attached, because each of them holds it
        // in order to dismiss it.
        final Dialog create = builder.create();
        inflate.findViewById(R.id.close_button).setOnClickListener(new DialogCloseListener(create, 2));
        inflate.findViewById(R.id.proButton).setOnClickListener(new DialogActionClickListener(0, this, create));
        ((Button) inflate2.findViewById(R.id.getMoreButton)).setOnClickListener(new ActionClickListener(1, this, create));
        create.show();
    }
}
