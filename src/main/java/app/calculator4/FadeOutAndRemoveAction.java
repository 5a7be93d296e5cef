/*
 * Removes a help view and moves on, choosing the path by whether ads are enabled. With ads on, it
 * fades the view out. When the animation ends, it detaches the view, saves settings, loads ads,
 * runs the callback through the navigation controller, and finally runs onRemoved. With ads off,
 * it skips the animation, saves settings and calls recreate on the host's main configuration.
 */
package app.calculator4;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.actions.Action;
import app.help.BaseAnimationListener;
import app.help.HelpView;
import app.support.SupportActions;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.foundation.android.ZenrolioApplication;

public final class FadeOutAndRemoveAction extends Action {
    public final MainActivityController owner;
    public final AlphaAnimation fadeAnimation;
    public final View view;
    public final Action callback;
    public final Runnable onRemoved;

    public FadeOutAndRemoveAction(MainActivityController owner, AlphaAnimation fadeAnimation, HelpView view,
            CalculatorMainActivity.ActivityAction callback, androidx.activity.d_2 onRemoved) {
        this.owner = owner;
        this.fadeAnimation = fadeAnimation;
        this.view = view;
        this.callback = callback;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void Invoke() {
        if (ZenrolioApplication.getInstance().container.get(SupportActions.class).isAdsEnabled()) {
            // The listener captures view, owner, callback and onRemoved, so none of the removal
            // steps run until the fade reports its end.
            this.fadeAnimation.setAnimationListener(new BaseAnimationListener() {

                @Override
                public final void onAnimationEnd(Animation animation) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    owner.settingsStore.save();
                    owner.loadAds();
                    owner.navigationController.execute(callback);
                    onRemoved.run();
                }
            });

            this.view.startAnimation(this.fadeAnimation);
            return;
        }

        // Settings are saved before recreate, so the stored values are written before the
        // configuration is rebuilt.
        this.owner.settingsStore.save();
        this.owner.activityHost.getMainConfiguration().recreate();
    }
}
