/*
 * Looks up two Duration members once, when the class initialises, and holds them as Method
 * handles. Each is then invoked with a null target and the raw Duration long as its first
 * argument, and the boxed Long result is unboxed.
 */
package ph;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

/**
 * Members of kotlin.time.Duration (an inline class over a long) that Java source cannot name, as their JVM
 * names are mangled: they are reached by reflection on the real class.
 */
public final class b_2 {
    /**
     * If a lookup fails, find throws while the class initialises, so the class fails to load
     * instead of failing at each call.
     */
    private static final Method IN_WHOLE_MILLISECONDS = find(Duration.class, "getInWholeMilliseconds-impl", long.class);
    private static final Method TO_LONG = find(Duration.class, "toLong-impl", long.class, DurationUnit.class);

    private b_2() {
    }

    /** Duration.inWholeMilliseconds. */
    public static long e(long duration) {
        // A null target is enough only because the invoked method is static; the long is boxed for
        // invoke and the returned Long is unboxed.
        return (Long) call(IN_WHOLE_MILLISECONDS, null, duration);
    }

    /** Duration.toLong(unit). */
    public static long l(long duration, DurationUnit unit) {
        return (Long) call(TO_LONG, null, duration, unit);
    }

    static Method find(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The invoked method's own exception is unwrapped so callers see it as if thrown
            // directly; a checked cause cannot be rethrown as is, so it is wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
