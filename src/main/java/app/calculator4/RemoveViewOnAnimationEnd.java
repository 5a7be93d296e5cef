/*
 * Animation listener that finishes removing a help view once its animation ends. It detaches the
 * view from its parent, saves settings, runs the callback through the navigation controller and
 * then runs onRemoved. It matches the ads-on path of FadeOutAndRemoveAction, except that it does
 * not load ads.
 */
package app.calculator4;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.actions.Action;
import app.help.BaseAnimationListener;
import app.help.HelpView;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

public final class RemoveViewOnAnimationEnd extends BaseAnimationListener {
    public final MainActivityController owner;
    public final View view;
    public final Action callback;
    public final Runnable onRemoved;

    public RemoveViewOnAnimationEnd(MainActivityController owner, HelpView view,
            CalculatorMainActivity.ActivityAction callback, androidx.activity.d_2 onRemoved) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((ViewGroup) view.getParent()).removeView(this.view);
        this.owner.settingsStore.save();
        this.owner.navigationController.execute(callback);
        this.onRemoved.run();
    }
}
