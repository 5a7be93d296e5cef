package com.zenrolio.foundation.android.userinteraction.dialog;

/**
 * The interaction dialog screen. Only its button types are here so far (what ButtonClickEvent
 * carries); the screen's members used by dialog/* are not written yet.
 */
public class InteractionDialog {
    /** Which dialog button was clicked; NONE for any other view. */
    public enum ButtonType {
        NONE,
        PRIMARY,
        SECONDARY
    }
}
