/*
 * Binds a plan picker layout to typed fields: a discount text, three PlanButton views, two notice
 * texts and a TrialText. bind walks ten ids in a fixed order, casting each result, and throws at
 * the first child it cannot find. Two of the required ids, discount_anchor and notice_container,
 * are checked for presence only and have no field. On success the constructor receives the eight
 * stored views, and getRoot returns the view originally passed to bind.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

public final class ViewPlansBinding implements ViewBinding {
    public final View rootView;
    public final TextView discount;
    public final PlanButton first;
    public final TextView notice;
    public final TextView noticeForever;
    public final PlanButton second;
    public final PlanButton third;
    public final TrialText trialText;

    /**
     * Takes views in the order discount, first, notice, noticeForever, second, third, trialText
     * after the root. Arguments of the same type can be swapped silently, so call sites must keep
     * this order.
     */
    public ViewPlansBinding(View view, TextView textView, PlanButton planButton, TextView textView2, TextView textView3, PlanButton planButton2, PlanButton planButton3, TrialText trialText) {
        this.rootView = view;
        this.discount = textView;
        this.first = planButton;
        this.notice = textView2;
        this.noticeForever = textView3;
        this.second = planButton2;
        this.third = planButton3;
        this.trialText = trialText;
    }

    public static ViewPlansBinding bind(View view) {
        // viewId is reassigned before each lookup, so when a step fails it still holds that step's
        // id for the exception. For example, a layout lacking only third fails after second was
        // found, and the message names third.
        int viewId = R.id.discount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.discount_anchor;
            // The Space anchor must be present for binding to succeed, but nothing keeps a
            // reference to it.
            if (((Space) ViewBindings.findChildViewById(view, viewId)) != null) {
                viewId = R.id.first;
                // The cast assumes the id is declared as a PlanButton; a different view type there
                // gives ClassCastException, not the missing-view error.
                PlanButton planButton = (PlanButton) ViewBindings.findChildViewById(view, viewId);
                if (planButton != null) {
                    viewId = R.id.notice;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        viewId = R.id.notice_container;
                        // Like the anchor, notice_container is checked only for presence and is
                        // not stored.
                        if (((FrameLayout) ViewBindings.findChildViewById(view, viewId)) != null) {
                            viewId = R.id.notice_forever;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView3 != null) {
                                viewId = R.id.second;
                                PlanButton planButton2 = (PlanButton) ViewBindings.findChildViewById(view, viewId);
                                if (planButton2 != null) {
                                    viewId = R.id.third;
                                    PlanButton planButton3 = (PlanButton) ViewBindings.findChildViewById(view, viewId);
                                    if (planButton3 != null) {
                                        viewId = R.id.trial;
                                        TrialText trialText = (TrialText) ViewBindings.findChildViewById(view, viewId);
                                        if (trialText != null) {
                                            // Reached only when all ten lookups returned non-null
                                            // views.
                                            return new ViewPlansBinding(view, textView, planButton, textView2, textView3, planButton2, planButton3, trialText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the failing numeric id to its resource name so the message
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
