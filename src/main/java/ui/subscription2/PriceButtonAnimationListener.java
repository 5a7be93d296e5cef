/*
 * Per-frame listener for a price button's spring. It interpolates two numbers and two colours from
 * the button state by the current animated value and writes the four results into the object in
 * the state's j field. It then passes that object to onAnimationFrame.
 */
package ui.subscription2;

import com.zenrolio.foundation.android.userinteraction.subscription.view.PriceButton;

import o0.d_2;

public final class PriceButtonAnimationListener implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener {

    public final kotlin.jvm.functions.Function1 onAnimationFrame;
    public final PriceButton.a_2 button;

    public PriceButtonAnimationListener(
            PriceButton.a_2 button,
            kotlin.jvm.functions.Function1 onAnimationFrame
    ) {
        this.button = button;
        this.onAnimationFrame = onAnimationFrame;
    }

    @Override
    public final void onAnimationUpdate(androidx.dynamicanimation.animation.DynamicAnimation animation, float fraction, float velocity) {
        PriceButton.a_2 state = button;
        kotlin.jvm.functions.Function1 onAnimationFrame = this.onAnimationFrame;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAnimationFrame, "$onAnimationFrame");
        float startValue = state.a;
        state.j.a = d_2.s(state.b, startValue, fraction, startValue);
        // Here fraction is the animation's current value. The evaluator returns the first colour
        // at 0 and the second at 1, and blends the two between those values.
        Number evaluate = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(fraction, state.c, state.d);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(evaluate, "evaluate(...)");
        state.j.b = evaluate.intValue();
        float secondStartValue = state.e;
        state.j.c = d_2.s(state.f, secondStartValue, fraction, secondStartValue);
        Number evaluate2 = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(fraction, state.g, state.h);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(evaluate2, "evaluate(...)");
        state.j.d = evaluate2.intValue();
        // The callback gets the same instance on every frame, updated in place, so a caller that
        // needs values from earlier frames must copy them.
        onAnimationFrame.invoke(state.j);
    }
}
