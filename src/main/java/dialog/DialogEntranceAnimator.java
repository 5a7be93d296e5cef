/*
 * Plays a dialog's entrance animation once, on the first global layout pass, when view sizes are
 * known. The animation type in the dialog config chooses between two springs. One fades the view
 * in from fully transparent to opaque. The other starts the view one content-height lower and
 * springs it back to its laid-out position. When the spring ends it runs UpdateShapeLambda, which
 * may fire the particle effect.
 */
package dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

import app.animation.SpringAnimations;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DialogEntranceAnimator implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InteractionDialog dialog;
    public final View view;

    public DialogEntranceAnimator(View view, InteractionDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Unregistering first means later layout passes cannot start the animation again.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int marker = InteractionDialog.classMarker;
        int ordinal = this.dialog.getConfig().animationType.ordinal();
        androidx.dynamicanimation.animation.SpringAnimation animation;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Only ordinals 0 and 1 are handled; any other animation type throws here.
                throw new NoWhenBranchMatchedException();
            }
            // Slide in from below the content
            this.view.setTranslationY(((View) this.dialog.contentView.getValue()).getHeight());
            androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty translationY = androidx.dynamicanimation.animation.DynamicAnimation.TRANSLATION_Y;
            Intrinsics.checkNotNullExpressionValue(translationY, "TRANSLATION_Y");
            animation = SpringAnimations.create(this.view, translationY);
            // Final position 0 is the view's laid-out place. With a 600 px tall content view, the
            // view starts 600 px lower and springs up to 0.
            animation.getSpring().setFinalPosition(0.0F);
        } else {
            // Fade in
            this.view.setAlpha(0.0f);
            androidx.dynamicanimation.animation.DynamicAnimation.ViewProperty alpha = androidx.dynamicanimation.animation.DynamicAnimation.ALPHA;
            Intrinsics.checkNotNullExpressionValue(alpha, "ALPHA");
            animation = SpringAnimations.create(this.view, alpha);
            animation.getSpring().setFinalPosition(1.0F);
        }
        animation.cancel();
        // The end callback is attached before start() so it is in place for the whole run.
        SpringAnimations.onEnd(animation, new UpdateShapeLambda(this.dialog));
        animation.start();
    }
}
