package app.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Spring animations of view properties. One animation is kept per view and property while it
 * runs, so a new target takes over from a running animation instead of starting a second one.
 */
public final class AnimationHelper {
    private static final WeakHashMap<View, Map<DynamicAnimation.ViewProperty, PropertyAnimation>> ANIMATIONS = new WeakHashMap<>();

    private AnimationHelper() {
    }

    public static PropertyAnimation animate(View view, DynamicAnimation.ViewProperty property) {
        Map<DynamicAnimation.ViewProperty, PropertyAnimation> animations = ANIMATIONS.get(view);
        if (animations == null) {
            animations = new HashMap<>();
            ANIMATIONS.put(view, animations);
        }
        PropertyAnimation animation = animations.get(property);
        if (animation == null) {
            animation = new PropertyAnimation(view, property);
            animations.put(property, animation);
        }
        return animation;
    }

    /** A spring animation of one property of one view. */
    public static final class PropertyAnimation {
        public final SpringAnimation spring;
        private final View view;
        private final DynamicAnimation.ViewProperty property;

        PropertyAnimation(View view, DynamicAnimation.ViewProperty property) {
            this.view = view;
            this.property = property;
            this.spring = new SpringAnimation(view, property);
            this.spring.setSpring(new SpringForce().setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY));
            this.spring.addEndListener((animation, canceled, value, velocity) -> release());
        }

        private void release() {
            Map<DynamicAnimation.ViewProperty, PropertyAnimation> animations = ANIMATIONS.get(view);
            if (animations != null && animations.get(property) == this) {
                animations.remove(property);
                if (animations.isEmpty()) {
                    ANIMATIONS.remove(view);
                }
            }
        }

        /** Springs the property towards value, from wherever it is now. */
        public void animateTo(float value) {
            this.spring.animateToFinalPosition(value);
        }
    }
}
