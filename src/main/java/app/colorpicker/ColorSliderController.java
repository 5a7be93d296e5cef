/*
 * Animates a color between two endpoints by moving a 0 to 100 progress value with a spring and
 * blending startColor and endColor from it. The update lambda stores each progress value, turns it
 * into a fraction, evaluates the ARGB blend and passes the int color to colorChanged. The second
 * lambda reads progress back. The spring is cancelled on view destruction through
 * FunctionObserver, LifecycleObserverAttacher and StopOnDestroy.
 */
package app.colorpicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import a0.a0_2;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorSliderController {

    public final SpringAnimation animator;
    public final ArgbEvaluator evaluator;
    /**
     * Ranges from 0 to 100, the two targets that setColors animates toward.
     */
    public float progress;
    /**
     * Both colors start as 0 until setColors is called.
     */
    public int startColor;
    public int endColor;
    public boolean reversed;

    /**
     * Both directions settle on endColor. Reversed animates to 100, where the fraction is 100/100
     * = 1; not reversed animates to 0, where it is 1 - 0 = 1.
     */
    public final void setColors(int startColor, int endColor, boolean isReversed) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.reversed = isReversed;

        float target = isReversed ? 100f : 0f;
        this.animator.animateToFinalPosition(target);
    }

    public ColorSliderController(Fragment fragment, Function1<? super Integer, Unit> colorChanged) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorChanged, "colorChanged");

        this.evaluator = ArgbEvaluator.getInstance();

        SpringAnimation animator = a0_2.I1(value -> {

            float progressValue = ((Number)value).floatValue();
            this.progress = progressValue;

            // Progress 25 gives a fraction of 0.25 when reversed and 0.75 otherwise, so the same
            // progress maps to mirrored blends.
            float z = this.reversed ? this.progress / 100f : 1 - this.progress / 100f;
            Integer start = this.startColor;
            Integer end = this.endColor;
            Number eval = (Number) this.evaluator.evaluate(z, start, end);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eval, "evaluate(...)");

            int color = eval.intValue();
            colorChanged.invoke(color);
            return Unit.INSTANCE;

        }, () -> this.progress);

        if(animator.getSpring() == null) {
            animator.setSpring(new SpringForce());
        }

        SpringForce spring = animator.getSpring();
        kotlin.jvm.internal.Intrinsics.checkNotNull(spring);

        // A damping ratio of 1.0 makes the spring critically damped, so progress settles without
        // overshoot and the fraction stays within 0 to 1.
        spring.setDampingRatio(1.0f);
        spring.setStiffness(500.0f);

        LiveData<LifecycleOwner> lifecycleLiveData = fragment.getViewLifecycleOwnerLiveData();
        LifecycleObserverAttacher attacher = new LifecycleObserverAttacher(animator);
        FunctionObserver observer = new FunctionObserver(attacher);
        // Observes with the fragment as owner, so each new view lifecycle owner gets its own
        // destroy hook while the fragment lives.
        lifecycleLiveData.observe(fragment, observer);

        this.animator = animator;
    }
}
