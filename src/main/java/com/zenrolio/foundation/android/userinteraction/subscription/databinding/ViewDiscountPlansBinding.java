/*
 * Binds an inflated plan-choice layout to typed fields: three DiscountPlanButton views, two notice
 * TextViews and a TrialText. The static bind looks up each required child in a fixed order and
 * stops at the first one it cannot find by throwing. If every child is found, it passes them all
 * to the constructor. getRoot later returns the same view that was given to bind.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

public final class ViewDiscountPlansBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it unchanged.
     */
    public final View rootView;
    public final DiscountPlanButton first;
    public final TextView notice;
    public final TextView noticeForever;
    public final DiscountPlanButton second;
    public final DiscountPlanButton third;
    public final TrialText trialText;

    /**
     * Stores each argument as given with no null checks, so only bind guarantees that every field
     * is non-null.
     */
    public ViewDiscountPlansBinding(View view, DiscountPlanButton discountPlanButton, TextView textView, TextView textView2, DiscountPlanButton discountPlanButton2, DiscountPlanButton discountPlanButton3, TrialText trialText) {
        this.rootView = view;
        this.first = discountPlanButton;
        this.notice = textView;
        this.noticeForever = textView2;
        this.second = discountPlanButton2;
        this.third = discountPlanButton3;
        this.trialText = trialText;
    }

    public static ViewDiscountPlansBinding bind(View view) {
        // viewId always holds the id currently being tried, so the exception at the end names the
        // first missing child. For example, if first and notice exist but notice_container does
        // not, the message names notice_container and the later ids are never searched.
        int viewId = R.id.first;
        // The cast assumes a view with this id is a DiscountPlanButton; a view of another type
        // would raise ClassCastException instead of the NullPointerException below.
        DiscountPlanButton discountPlanButton = (DiscountPlanButton) ViewBindings.findChildViewById(view, viewId);
        if (discountPlanButton != null) {
            viewId = R.id.notice;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = R.id.notice_container;
                // The container must exist for bind to succeed, but it is not kept in any field.
                if (((FrameLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                    viewId = R.id.notice_forever;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        viewId = R.id.second;
                        DiscountPlanButton discountPlanButton2 = (DiscountPlanButton) ViewBindings.findChildViewById(view, viewId);
                        if (discountPlanButton2 != null) {
                            viewId = R.id.third;
                            DiscountPlanButton discountPlanButton3 = (DiscountPlanButton) ViewBindings.findChildViewById(view, viewId);
                            if (discountPlanButton3 != null) {
                                viewId = R.id.trial;
                                TrialText trialText = (TrialText) ViewBindings.findChildViewById(view, viewId);
                                if (trialText != null) {
                                    return new ViewDiscountPlansBinding(view, discountPlanButton, textView, textView2, discountPlanButton2, discountPlanButton3, trialText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
