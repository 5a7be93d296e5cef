/*
 * Fades and slides a title view with a spring that animates a plain float field instead of a view
 * property. TitleAlphaUpdateListener turns each frame's value into alpha and translationY.
 */
package app.plans.ui;

import android.view.View;

import app.util.Extensions;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleAnimator {
    /**
     * Spring position, written and read by the lambdas below. It defaults to 0, which the update
     * listener renders as invisible at the full initial offset.
     */
    public float value;
    public final View title;
    public final float initialTranslationY;
    public final SpringAnimation animation;

    public TitleAnimator(View title) {
        this.title = title;
        // The offset present at construction becomes the slide distance, so it must be set before
        // this object is created.
        initialTranslationY = title.getTranslationY();
        final class ValueSetter extends Lambda implements Function1 {
            public ValueSetter() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                float floatValue = ((Number) o).floatValue();
                TitleAnimator.this.value = floatValue;
                return Unit.INSTANCE;
            }
        }
        final class ValueGetter extends Lambda implements Function0 {
            public ValueGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return TitleAnimator.this.value;
            }
        }
        SpringAnimation spring = Extensions.springAnimationOf(new ValueSetter(), new ValueGetter());
        // A spring force is attached only if missing, so the settings below always have a force to
        // change.
        if (spring.getSpring() == null) {
            spring.setSpring(new SpringForce());
        }
        SpringForce force = spring.getSpring();
        // Damping ratio 1 lets the value settle without overshooting its target.
        force.setDampingRatio(1.0F);
        force.setStiffness(1500.0F);
        // The value moves on a 0-to-1 scale, so the 0.01 threshold makes the spring settle on
        // steps that matter at that scale.
        spring.setMinimumVisibleChange(0.01F);
        spring.addUpdateListener(new TitleAlphaUpdateListener(this));
        animation = spring;
    }
}
