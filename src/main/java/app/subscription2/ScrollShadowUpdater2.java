/*
 * Updates colors and shadows on the discount screen from the scroll position. It keeps two edge
 * flags on the fragment: autoSelect marks being at the top, and isPlanSelected marks being at the
 * bottom. A color transition starts on the matching controller only when a flag flips, so repeated
 * calls at the same position leave the colors alone. Both shadow alphas are re-targeted on every
 * call.
 */
package app.subscription2;

import app.animation.AnimationHelper;
import app.animation.AnimationProperties;
import app.colorpicker.ColorSliderController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollShadowUpdater2 extends Lambda implements Function0 {
    public final int bottomEndColor;
    public final int bottomStartColor;
    public final DiscountFragment fragment;
    public final ColorSliderController bottomAnimator;
    public final ColorSliderController scrollAnimator;

    public ScrollShadowUpdater2(DiscountFragment discountFragment, ColorSliderController colorSliderController, int bottomEndColor, int bottomStartColor, ColorSliderController colorSliderController2) {
        super(0);
        this.fragment = discountFragment;
        this.scrollAnimator = colorSliderController;
        this.bottomEndColor = bottomEndColor;
        this.bottomStartColor = bottomStartColor;
        this.bottomAnimator = colorSliderController2;
    }

    @Override
    public final Object invoke() {
        DiscountFragment.Companion companion = DiscountFragment.Companion;
        DiscountFragment discountFragment = this.fragment;
        int scrollY = discountFragment.getBinding().scrollContainer.getScrollY();
        // Leaving the top (autoSelect true and scrollY now non-zero) clears the flag and moves the
        // scroll controller from the end color to the start color. Returning to scrollY 0 with the
        // flag clear sets the flag again and moves from the start color back to the end color.
        if (!discountFragment.autoSelect || scrollY == 0) {
            boolean autoSelect = discountFragment.autoSelect;
            if (!autoSelect && scrollY == 0) {
                discountFragment.autoSelect = true;
                this.scrollAnimator.setColors(this.bottomStartColor, this.bottomEndColor, false);
            }
        } else {
            discountFragment.autoSelect = false;
            this.scrollAnimator.setColors(this.bottomEndColor, this.bottomStartColor, true);
        }
        // Example: with a container of 800 px and a child of 1200 px, scrollY 400 gives 400 + 800
        // >= 1200, so atBottom is true; at scrollY 399 it is false.
        boolean atBottom = scrollY + discountFragment.getBinding().scrollContainer.getHeight() >= discountFragment.getBinding().scrollContainer.getChildAt(0).getHeight();
        if (discountFragment.isPlanSelected && !atBottom) {
            discountFragment.isPlanSelected = false;
            this.bottomAnimator.setColors(this.bottomEndColor, this.bottomStartColor, false);
        } else if (!discountFragment.isPlanSelected && atBottom) {
            discountFragment.isPlanSelected = true;
            this.bottomAnimator.setColors(this.bottomStartColor, this.bottomEndColor, true);
        }
        // The bottom shadow fades out at the bottom and the top shadow fades out at the very top;
        // in between, both fade in.
        AnimationHelper.animate(discountFragment.getBinding().bottomShadow, AnimationProperties.ALPHA).animateTo(atBottom ? 0.0f : 1.0f);
        AnimationHelper.animate(discountFragment.getBinding().topShadow, AnimationProperties.ALPHA).animateTo(scrollY == 0 ? 0.0f : 1.0f);
        return Unit.INSTANCE;
    }
}
