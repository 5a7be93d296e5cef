/*
 * Turns clicks on two plan options into plan selections. Index 0 reports PlanType.FIRST and any
 * other index reports PlanType.THIRD; PricesButtonClickListener at index 0 supplies
 * PlanType.SECOND.
 */
package app.plans.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ui.subscription2.PlanType;

public final class PricesClickListener implements View.OnClickListener {
    public final int index;
    public final PricesComponent prices;

    public PricesClickListener(PricesComponent prices, int index) {
        this.index = index;
        this.prices = prices;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        PricesComponent prices = this.prices;
        switch (index) {
            case 0:
                {
                    // The callback is fetched on each click and may be null, in which case the
                    // click is ignored.
                    Function1 onPlanSelected = prices.onPlanSelected;
                    if (onPlanSelected != null) {
                        onPlanSelected.invoke(PlanType.FIRST);
                    }
                    return;
                }
            default:
                {
                    Function1 onPlanSelected = prices.onPlanSelected;
                    if (onPlanSelected != null) {
                        onPlanSelected.invoke(PlanType.THIRD);
                    }
                    return;
                }
        }
    }
}
