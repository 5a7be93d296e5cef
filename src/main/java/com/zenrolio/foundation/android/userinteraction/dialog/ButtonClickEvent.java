package com.zenrolio.foundation.android.userinteraction.dialog;

/** Posted on the event bus when a button of an interaction dialog is clicked. */
public final class ButtonClickEvent {
    public final InteractionDialog.ButtonType buttonType;

    public ButtonClickEvent(InteractionDialog.ButtonType buttonType) {
        this.buttonType = buttonType;
    }
}
