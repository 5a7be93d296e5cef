/*
 * Shows a non-cancelable what's-new dialog whose light or dark theme is set by a required boolean
 * argument. onCreateDialog applies that theme. onViewCreated logs the first showing and wires both
 * buttons to listeners that share the Lifecycle service. dismiss then notifies the host activity
 * if it implements WhatsNewDisplayer.Callback.
 */
package app.promotion

import android.app.Dialog
import android.os.Bundle
import android.view.View
import analytics.RedistributionEvent
import app.dialogs.DialogActionClickListener
import app.dialogs.DialogButtonClickListener
import app.parts2.Lifecycle
import app.whatsnew.WhatsNewDisplayer
import com.zenrolio.calculator.droidphone.calculatorplusresources.R
import com.zenrolio.foundation.android.ZenrolioApplication
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import logging.EventTracker

class WhatsNewDialog : AppCompatDialogFragment(R.layout.dialog_whats_new) {

    init {
        setStyle(STYLE_NO_TITLE, R.style.WhatsNewDialogStyle)
        // With cancel off, back presses and outside taps do nothing, so the dialog closes only
        // through its buttons or a dismiss call.
        isCancelable = false
    }

    override fun dismiss() {
        // The callback runs after the dialog is dismissed, and requireActivity throws if the
        // fragment is already detached.
        super.dismiss()
        (requireActivity() as? WhatsNewDisplayer.Callback)?.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val appCompatDelegate = (dialog as AppCompatDialog).delegate
        val arguments = requireArguments()
        // getBoolean returns false for a missing key, so without this check a missing argument
        // would silently pick the light theme.
        if (!arguments.containsKey(EXTRA_DARK_THEME)) {
            throw IllegalStateException("Bundle does not contain a boolean value with the key: $EXTRA_DARK_THEME.")
        }
        val isDark = arguments.getBoolean(EXTRA_DARK_THEME)
        // 2 forces the dark theme, 1 the light one
        appCompatDelegate.localNightMode = if (isDark) 2 else 1

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycle = ZenrolioApplication.getInstance().container.getService(Lifecycle::class.java)

        // The bundle is null only on first creation, so a dialog recreated after a configuration
        // change does not log a second show event.
        if (savedInstanceState == null) {
            EventTracker.dispatch(RedistributionEvent("WhatsNewDialogShow"))
        }

        view.findViewById<View>(R.id.close_button)!!.setOnClickListener(DialogButtonClickListener(3, lifecycle, this))
        view.findViewById<View>(R.id.continue_button)!!.setOnClickListener(DialogActionClickListener(1, lifecycle, this))
    }

    companion object {
        private const val EXTRA_DARK_THEME = "extra.dark_theme"
    }
}
