/*
 * Routes clicks on a VerticalPlansView to its first or second click handler, according to the
 * index passed to the constructor.
 */
package app.plans.ui;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.component.VerticalPlansView;

public final class VerticalPlansClickListener implements View.OnClickListener {
    public final int index;
    public final VerticalPlansView view;

    public VerticalPlansClickListener(VerticalPlansView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        int index = this.index;
        VerticalPlansView view = this.view;
        // Index 0 maps to handleFirstClick; all other indices, for example 1, map to
        // handleSecondClick.
        switch (index) {
            case 0:
                VerticalPlansView.handleFirstClick(view);
                return;
            default:
                VerticalPlansView.handleSecondClick(view);
                return;
        }
    }
}
