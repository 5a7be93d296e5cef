/*
 * Once a prices view attaches to a window, builds a SurfaceAnimator on the parent of the binding's
 * root layout and stores it as the component's pricesModel.
 */
package app.plans.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.dynamicanimation.animation.SpringAnimation;

import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentPricesBinding;

import ui.subscription2.SurfaceAnimator;

public final class PricesAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ComponentPricesBinding binding;
    public final PricesComponent prices;

    public PricesAttachListener(View view, ComponentPricesBinding binding, PricesComponent prices) {
        this.view = view;
        this.binding = binding;
        this.prices = prices;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        // Unregistering on first attach makes this setup run once, even across a later detach and
        // reattach.
        view.removeOnAttachStateChangeListener(this);
        ViewParent parent = binding.rootLayout.getParent();
        View parentView;
        if (parent instanceof View) {
            parentView = (View) parent;
        } else {
            parentView = null;
        }
        // If the root layout has no View parent, nothing is built and pricesModel is left as it
        // was.
        if (parentView != null) {
            SurfaceAnimator animation = new SurfaceAnimator(parentView, 8.0F);
            PricesComponent prices = this.prices;
            // When prices is already animating, the new spring jumps straight to its final
            // position of 1 instead of animating there.
            if (prices.isAnimating) {
                SpringAnimation spring = animation.animator;
                spring.animateToFinalPosition(1.0F);
                spring.skipToEnd();
            }
            prices.pricesModel = animation;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {}
}
