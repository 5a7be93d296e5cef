/*
 * Runs a one-time layout check for the discount screen. After the view tree has been laid out, it
 * compares the scroll container's height with the height of its first child to see whether the
 * content can scroll. If it can, the bottom area and navigation bar are tinted with the given
 * color; if not, the bottom shadow is hidden.
 */
package app.subscription2;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.ScrollViewHelper;

public final class BottomFadeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int color;
    public final DiscountFragment fragment;
    public final View view;

    public BottomFadeLayoutListener(View view, DiscountFragment discountFragment, int color) {
        this.view = view;
        this.fragment = discountFragment;
        this.color = color;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Unregisters itself before doing any work, so the check runs only on the first global
        // layout and later layout passes do not repeat it.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DiscountFragment.Companion companion = DiscountFragment.Companion;
        int height = this.fragment.getBinding().scrollContainer.getHeight();
        // Content taller than the container means it can scroll
        if (height < ScrollViewHelper.getChild(this.fragment.getBinding().scrollContainer, 0).getHeight()) {
            this.fragment.getBinding().bottomContainer.setBackgroundColor(this.color);
            if (Build.VERSION.SDK_INT >= 27) {
                this.fragment.requireActivity().getWindow().setNavigationBarColor(this.color);
            }
        } else {
            // The content fits, for example a container of 800 px with a child of 600 px, so the
            // bottom shadow is made fully transparent.
            this.fragment.getBinding().bottomShadow.setAlpha(0.0f);
        }
    }
}
