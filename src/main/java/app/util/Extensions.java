package app.util;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin-style helpers for Java callers: lazy values and spring animations of a plain value.
 */
public final class Extensions {
    private Extensions() {
    }

    /** A value built by the initializer on first use and kept afterwards (thread-safe). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * A spring animation without a spring yet, animating a value that it reads through getter and
     * writes through setter.
     */
    public static SpringAnimation springAnimationOf(final Function1<? super Float, ?> setter, final Function0<? extends Number> getter) {
        FloatPropertyCompat<Object> property = new FloatPropertyCompat<Object>("value") {
            @Override
            public float getValue(Object object) {
                return getter.invoke().floatValue();
            }

            @Override
            public void setValue(Object object, float value) {
                setter.invoke(value);
            }
        };
        return new SpringAnimation(new Object(), property);
    }
}
