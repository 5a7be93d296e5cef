/*
 * Routes clicks on a PlansView to one of its two click handlers, chosen by the index fixed at
 * construction.
 */
package app.plans.ui;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

public final class PlansClickListener implements View.OnClickListener {
    public final int index;
    public final PlansView view;

    public PlansClickListener(PlansView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        int index = this.index;
        PlansView view = this.view;
        // Only index 0 reaches handleFirstClick; any other value falls to handleSecondClick.
        switch (index) {
            case 0:
                PlansView.handleFirstClick(view);
                return;
            default:
                PlansView.handleSecondClick(view);
                return;
        }
    }
}
