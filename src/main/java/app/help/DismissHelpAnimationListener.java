/*
 * Ends the help tour once the last screen's exit animation finishes. It hides that screen, updates
 * the host activity's state, marks the help as shown, then fades the whole help view out over 300
 * ms. The activity and the HelpState are reached through the help view's host callback. Free
 * builds hand the fade to FadeOutAndRemoveAction, routed through the consent form when a restart
 * is pending. Other builds start the fade here and remove the view when it ends.
 */
package app.help;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.calculator4.DispatchingCallback;
import app.calculator4.FadeOutAndRemoveAction;
import app.calculator4.MainActivityController;
import app.calculator4.PackageVariant;
import app.calculator4.RemoveViewOnAnimationEnd;
import consent2.ConsentManager;
import historypanel.HelpState;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.ZenrolioApplication;

public final class DismissHelpAnimationListener extends BaseAnimationListener {
    public final HelpView helpView;
    public final ImageView screen;

    public DismissHelpAnimationListener(HelpView helpView, ImageView screen) {
        this.helpView = helpView;
        this.screen = screen;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the finished screen no longer takes part in layout or
        // touch.
        this.screen.setVisibility(View.GONE);
        HelpView helpView = this.helpView;
        // The help view must have been built with a DispatchingCallback whose target is the
        // activity and whose argument is the HelpState; any other callback fails these casts with
        // a ClassCastException.
        DispatchingCallback callback = (DispatchingCallback) helpView.host;
        CalculatorMainActivity target = (CalculatorMainActivity) callback.target;
        HelpState helpState = (HelpState) callback.argument;
        target.adLoaded = false;
        target.updateStatusBarStyle();
        // Recording the help as shown here ties it to the user finishing all three screens, not to
        // the view being created.
        helpState.markShown();
        MainActivityController mainActivityController = target.screenHost;
        CalculatorMainActivity.ActivityAction action = target.paidRedirectCheck;
        boolean pendingRestart = target.pendingRestart;
        androidx.activity.d_2 completion = new androidx.activity.d_2(target, 10);
        // One fade is built for both branches: the free branch passes it unstarted to
        // FadeOutAndRemoveAction, the other starts it below.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
        if (ZenrolioApplication.getInstance().container.resolve(PackageVariant.class).isFreeVariant()) {
            FadeOutAndRemoveAction fadeOutAndRemoveAction = new FadeOutAndRemoveAction(mainActivityController, alphaAnimation, helpView, action, completion);
            // With a pending restart the fade-out action is wrapped as the consent form's callback
            // instead of being invoked here.
            if (pendingRestart) {
                ZenrolioApplication.getInstance().container.resolve(ConsentManager.class).showConsentForm(new callbacks.ActionCallback(fadeOutAndRemoveAction));
            } else {
                fadeOutAndRemoveAction.Invoke();
            }
        } else {
            // The listener is attached before startAnimation so the removal step cannot miss the
            // end callback.
            alphaAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(mainActivityController, helpView, action, completion));
            helpView.startAnimation(alphaAnimation);
        }
    }
}
