/*
 * Binds the prices panel: a ConstraintLayout root with three plan buttons, a promo label for each,
 * notice text and its placeholder, a trial text and a purchase button. inflate creates the view
 * tree from the layout and hands it to bind, which resolves the children one at a time in a fixed
 * nested order. Every lookup must succeed before the constructor runs, so a binding returned by
 * bind has no null fields. The first missing ID in that order ends the chain and is the only one
 * reported.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.PriceButton;
import com.zenrolio.foundation.android.userinteraction.subscription.view.PromoLabel;

/**
 * Fields are assigned once in the constructor and never change, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ComponentPricesBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final PromoLabel button1PromoLabel;

  public final PromoLabel button2PromoLabel;

  public final PromoLabel button3PromoLabel;

  public final NoEmojiSupportTextView notice;

  public final NoEmojiSupportTextView noticePlaceholder;

  public final PriceButton planButton1;

  public final PriceButton planButton2;

  public final PriceButton planButton3;

  public final RedistButton purchaseButton;

  public final NoEmojiSupportTextView trialText;

  public ComponentPricesBinding(ConstraintLayout rootView, PromoLabel button1PromoLabel,
                                PromoLabel button2PromoLabel, PromoLabel button3PromoLabel,
                                NoEmojiSupportTextView notice, NoEmojiSupportTextView noticePlaceholder,
                                PriceButton planButton1, PriceButton planButton2, PriceButton planButton3,
                                RedistButton purchaseButton, NoEmojiSupportTextView trialText) {
    this.rootLayout = rootView;
    this.button1PromoLabel = button1PromoLabel;
    this.button2PromoLabel = button2PromoLabel;
    this.button3PromoLabel = button3PromoLabel;
    this.notice = notice;
    this.noticePlaceholder = noticePlaceholder;
    this.planButton1 = planButton1;
    this.planButton2 = planButton2;
    this.planButton3 = planButton3;
    this.purchaseButton = purchaseButton;
    this.trialText = trialText;
  }

  public static ComponentPricesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, and attaching by hand
    // afterwards has the same effect as attaching during inflation, so bind always receives the
    // root. If attachToParent is true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.component_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  public static ComponentPricesBinding bind(View rootView) {
    // Lookups run in this order: the three promo labels, notice, notice_container,
    // notice_placeholder, the three plan buttons, purchase_button, then trial_text. A layout
    // lacking both plan_button_2 and trial_text reports only plan_button_2.
    int id = R.id.button_1_promo_label;
    PromoLabel button1PromoLabel = (PromoLabel) ViewBindings.findChildViewById(rootView, id);
    if (button1PromoLabel != null) {
      id = R.id.button_2_promo_label;
      PromoLabel button2PromoLabel = (PromoLabel) ViewBindings.findChildViewById(rootView, id);
      if (button2PromoLabel != null) {
        id = R.id.button_3_promo_label;
        PromoLabel button3PromoLabel = (PromoLabel) ViewBindings.findChildViewById(rootView, id);
        if (button3PromoLabel != null) {
          id = R.id.notice;
          NoEmojiSupportTextView notice = (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
          if (notice != null) {
            // A missing notice_container fails the whole bind and is reported by its own ID.
            id = R.id.notice_container;
            FrameLayout noticeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (noticeContainer != null) {
              id = R.id.notice_placeholder;
              NoEmojiSupportTextView noticePlaceholder =
                  (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
              if (noticePlaceholder != null) {
                id = R.id.plan_button_1;
                PriceButton planButton1 = (PriceButton) ViewBindings.findChildViewById(rootView, id);
                if (planButton1 != null) {
                  id = R.id.plan_button_2;
                  PriceButton planButton2 = (PriceButton) ViewBindings.findChildViewById(rootView, id);
                  if (planButton2 != null) {
                    id = R.id.plan_button_3;
                    PriceButton planButton3 = (PriceButton) ViewBindings.findChildViewById(rootView, id);
                    if (planButton3 != null) {
                      id = R.id.purchase_button;
                      RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                      if (purchaseButton != null) {
                        id = R.id.trial_text;
                        NoEmojiSupportTextView trialText =
                            (NoEmojiSupportTextView) ViewBindings.findChildViewById(rootView, id);
                        if (trialText != null) {
                          // The root cast comes last, so a root of another type surfaces as a
                          // ClassCastException only after every child has been found.
                          return new ComponentPricesBinding((ConstraintLayout) rootView, button1PromoLabel,
                                  button2PromoLabel, button3PromoLabel, notice, noticePlaceholder, planButton1,
                                  planButton2, planButton3, purchaseButton, trialText);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Falling out of any nested if lands here with id still set to the lookup that returned null,
    // so the message names that view, for example purchase_button when only the purchase button is
    // absent.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
