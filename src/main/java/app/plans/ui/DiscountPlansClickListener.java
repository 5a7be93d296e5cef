/*
 * One listener class serves two clickable parts of a DiscountPlansView, told apart by the index
 * given at construction.
 */
package app.plans.ui;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;

public final class DiscountPlansClickListener implements View.OnClickListener {
    public final int index;
    public final DiscountPlansView view;

    public DiscountPlansClickListener(DiscountPlansView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        int index = this.index;
        DiscountPlansView view = this.view;
        // Index 0 runs handleFirstClick; every other index, such as 1 or 7, runs
        // handleSecondClick.
        switch (index) {
            case 0:
                DiscountPlansView.handleFirstClick(view);
                return;
            default:
                DiscountPlansView.handleSecondClick(view);
                return;
        }
    }
}
