package app.dialogs;

import android.view.View;

/**
 * A dialog button listener; kind selects the action exactly as in ActionClickListener, which does
 * the work (3 closes the What's New dialog).
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final ActionClickListener action;

    public DialogButtonClickListener(int kind, Object first, Object second) {
        this.action = new ActionClickListener(kind, first, second);
    }

    @Override
    public void onClick(View view) {
        this.action.onClick(view);
    }
}
