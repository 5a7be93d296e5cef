package listeners;

import android.view.View;

/**
 * A click listener that hands the click to the shared app.calculator4.ActionClickListener of the
 * given action on the target (action 4: the subscription feedback screen is closed).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public ActionClickListener(Object target, int action) {
        this.delegate = new app.calculator4.ActionClickListener(target, action);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
