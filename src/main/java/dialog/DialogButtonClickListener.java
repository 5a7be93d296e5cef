/*
 * Handles clicks inside an InteractionDialog, and the action code picks the behaviour. Code 0
 * simply closes the dialog. Any other code plays haptic feedback, works out which button was
 * pressed, stores that on the dialog, posts a ButtonClickEvent to the event bus and then closes.
 * This lets one listener class serve both the close control and the dialog's buttons.
 */
package dialog;

import android.view.View;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.dialog.ButtonClickEvent;
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

import app.events.EventBus;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;
    public final InteractionDialog dialog;

    public DialogButtonClickListener(InteractionDialog interactionDialog, int action) {
        this.action = action;
        this.dialog = interactionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        InteractionDialog dialog = this.dialog;
        switch (action) {
            case 0: {
                int marker = InteractionDialog.classMarker;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.close();
                break;
            }
            default: {
                int marker = InteractionDialog.classMarker;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.feedbackController.performHaptic();
                // The button is found by comparing the clicked view with the views returned by the
                // dialog's primary and secondary button holders. A view that matches neither gives
                // NONE, and that NONE is still stored and posted.
                InteractionDialog.ButtonType buttonType = Intrinsics.areEqual(view, (RedistButton) dialog.primaryButton.getValue()) ? InteractionDialog.ButtonType.PRIMARY : Intrinsics.areEqual(view, (RedistButton) dialog.secondaryButton.getValue()) ? InteractionDialog.ButtonType.SECONDARY : InteractionDialog.ButtonType.NONE;
                // The selection is stored and the event posted before close(), so both are already
                // in place while the dialog is closing.
                dialog.selectedButton = buttonType;
                MutableSharedFlow eventFlow = EventBus.events;
                EventBus.post(new ButtonClickEvent(buttonType));
                dialog.close();
                break;
            }
        }
    }
}
