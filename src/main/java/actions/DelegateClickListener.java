package actions;

import android.view.View;

/**
 * A click listener that hands the click to the shared app.dialogs.ActionClickListener of the
 * given kind (kind 2: first the subscription feedback screen, second the application delegate).
 */
public final class DelegateClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public DelegateClickListener(int type, Object first, Object second) {
        this.delegate = new app.dialogs.ActionClickListener(type, first, second);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
