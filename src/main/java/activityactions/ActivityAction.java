package activityactions;

import android.app.Activity;
import android.view.View;

/**
 * A click on an activity's view, handled by the shared app.calculator4.ActionClickListener of the
 * given action (action 19: the free settings screen's subscription banner starts the purchase).
 */
public final class ActivityAction implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public ActivityAction(Activity activity, int action) {
        this.delegate = new app.calculator4.ActionClickListener(activity, action);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
