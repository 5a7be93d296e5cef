package dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

import app.animation.SpringAnimations;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the entrance animation once the first layout has given the views their sizes.
 */
public final class DialogEntranceAnimator implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InteractionDialog dialog;
    public final View view;

    public DialogEntranceAnimator(View view, InteractionDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removed first, because global layout fires again on later layouts and the animation must
        // start only once.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int marker = InteractionDialog.classMarker;
        int ordinal = this.dialog.getConfig().animationType.ordinal();
        c1.f_2 animation;
        // Only ordinals 0 and 1 are handled; a new animation type throws until it gets a branch
        // here.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // Slide in from below the content
            this.view.setTranslationY(((View) this.dialog.contentView.getValue()).getHeight());
            c1.b_2.s_2 translationY = c1.b_2.m;
            Intrinsics.checkNotNullExpressionValue(translationY, "TRANSLATION_Y");
            animation = SpringAnimations.create(this.view, translationY);
            animation.z.i = 0.0F;
        } else {
            // Fade in
            this.view.setAlpha(0.0f);
            c1.b_2.s_2 alpha = c1.b_2.w;
            Intrinsics.checkNotNullExpressionValue(alpha, "ALPHA");
            animation = SpringAnimations.create(this.view, alpha);
            animation.z.i = 1.0F;
        }
        animation.f();
        // The shape effect is shown only after the entrance animation ends.
        SpringAnimations.onEnd(animation, new UpdateShapeLambda(this.dialog));
        animation.h();
    }
}
