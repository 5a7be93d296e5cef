package listeners;

import android.view.View;

/**
 * A click listener that hands the click to the shared app.calculator4.ActionClickListener of the
 * given action on a context (action 17: the subscription settings item opens the purchase screen).
 */
public final class ContextClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public ContextClickListener(Object context, int action) {
        this.delegate = new app.calculator4.ActionClickListener(context, action);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
