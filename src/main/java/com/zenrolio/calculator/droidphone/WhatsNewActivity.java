/*
 * A main activity that can show a what's-new screen as its promotion and holds off other
 * promotions while that screen is pending or visible. When the Gate resolved in
 * initSubscriptionPrompt is enabled, showPromotion waits 400 ms and shows the screen through the
 * WhatsNewDisplayer; otherwise it falls back to the parent's promotion. onDismissed clears the
 * pending flag and asks again. Both flags survive recreation through the saved instance state.
 */
package com.zenrolio.calculator.droidphone;

import android.os.Bundle;

import com.zenrolio.foundation.android.ZenrolioApplication;

import concurrency.Action;
import app.feature.Gate;
import app.whatsnew.WhatsNewDisplayer;

public abstract class WhatsNewActivity extends CalculatorMainActivity implements WhatsNewDisplayer.Callback {

   public Gate whatsNewSettings;
   public boolean whatsNewShowing;
   public boolean whatsNewDisplayed;

   static {
      new WhatsNewActivity.Companion();
   }

   @Override
   public final boolean isReadyToShowPromo() {
      // No other promotion is ready while what's new is pending or showing.
      return super.isReadyToShowPromo() && !this.whatsNewShowing;
   }

   @Override
   public final String getScreenName() {
      String screenName;
      if (this.whatsNewDisplayed) {
         screenName = "whatsNewScreen";
      } else {
         screenName = "onboarding";
      }

      return screenName;
   }

   @Override
   public final void initSubscriptionPrompt() {
      super.initSubscriptionPrompt();
      // showPromotion reads this gate, so this must run before it.
      Object settings = ZenrolioApplication.getInstance().container.resolve(Gate.class);
      this.whatsNewSettings = (Gate)settings;
   }

   @Override
   public final void showPromotion() {
      if (this.isReadyToShowPromo()) {
         // Resolved before the delay and used when it ends.
         final WhatsNewDisplayer displayer = ZenrolioApplication.getInstance().container.resolve(WhatsNewDisplayer.class);
         Gate settings = this.whatsNewSettings;

         if (settings.isEnabled()) {
            // Set at once so promotions stay held off during the delay.
            this.whatsNewShowing = true;
            this.invokeDelayed(new Action() {
               @Override
               public final void Invoke() {
                  WhatsNewActivity activity = WhatsNewActivity.this;
                  // If the activity is no longer resumed when the delay ends, nothing is shown and
                  // the pending flag is cleared so promotions are no longer held off.
                  if (!activity.resumed) {
                     activity.whatsNewShowing = false;
                     return;
                  }

                  activity.whatsNewDisplayed = true;
                  Gate currentSettings = activity.whatsNewSettings;
                  // The gate is reset before the screen is shown.
                  currentSettings.reset();
                  displayer.show(activity);
               }
            }, 400);
         } else {
            super.showPromotion();
         }
      }
   }

   @Override
   public final void onDismissed() {
      this.whatsNewShowing = false;
      this.showPromotion();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         boolean value = savedInstanceState.getBoolean("state.whats_new_showing", false);
         this.whatsNewShowing = value;
         value = savedInstanceState.getBoolean("state.whats_new_displayed", false);
         this.whatsNewDisplayed = value;
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // A screen that is pending but not yet displayed is saved as not showing, so after
      // recreation promotions are not held off.
      outState.putBoolean("state.whats_new_showing", this.whatsNewShowing && this.whatsNewDisplayed);
      outState.putBoolean("state.whats_new_displayed", this.whatsNewDisplayed);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
