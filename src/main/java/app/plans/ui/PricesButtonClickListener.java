/*
 * Handles two prices-component clicks by index. Index 0 selects PlanType.SECOND through
 * onPlanSelected, and any other index calls onButtonClick.
 */
package app.plans.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.subscription2.PlanType;

public final class PricesButtonClickListener implements View.OnClickListener {
    public final int index;
    public final PricesComponent prices;

    public PricesButtonClickListener(PricesComponent prices, int index) {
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
                    // Callbacks are read at click time, so callbacks assigned after this listener
                    // was made still apply. A null callback makes the click do nothing.
                    Function1 onPlanSelected = prices.onPlanSelected;
                    if (onPlanSelected != null) {
                        onPlanSelected.invoke(PlanType.SECOND);
                    }
                    return;
                }
            default:
                {
                    // Index 1, or any other non-zero value, lands here.
                    Function0<Unit> onButtonClick = prices.onButtonClick;
                    if (onButtonClick != null) {
                        onButtonClick.invoke();
                    }
                    return;
                }
        }
    }
}
