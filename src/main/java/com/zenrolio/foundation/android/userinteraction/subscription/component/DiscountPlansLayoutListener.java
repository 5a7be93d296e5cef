package com.zenrolio.foundation.android.userinteraction.subscription.component;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * After the first layout of the discount plans, gives the trial text two lines when its text does not fit on
 * one, so a long translation is not cut; then stops listening.
 */
final class DiscountPlansLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TextView trialText;
    private final View plansView;

    DiscountPlansLayoutListener(TextView trialText, View plansView) {
        this.trialText = trialText;
        this.plansView = plansView;
    }

    @Override
    public void onGlobalLayout() {
        trialText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (trialText.getLineCount() > 1) {
            trialText.setLines(2);
            plansView.requestLayout();
        }
    }
}
