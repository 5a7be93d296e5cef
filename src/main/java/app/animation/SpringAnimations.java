package app.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.jvm.functions.Function0;

/**
 * Spring animations of a view property.
 */
public final class SpringAnimations {
    private SpringAnimations() {
    }

    /** A spring animation of the view's property with a default spring, ready for its final position. */
    public static SpringAnimation create(View view, DynamicAnimation.ViewProperty property) {
        SpringAnimation animation = new SpringAnimation(view, property);
        animation.setSpring(new SpringForce());
        return animation;
    }

    /** Calls action once the animation ends, whether it ran out or was cancelled. */
    public static void onEnd(SpringAnimation animation, final Function0<?> action) {
        animation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                animation.removeEndListener(this);
                action.invoke();
            }
        });
    }
}
