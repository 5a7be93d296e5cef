/*
 * Finds a generated binding class's static bind(View) once, so FragmentBinder and
 * ViewBindingFactory can keep the Method and call it again for each root view, with reflective
 * failures turned into unchecked exceptions.
 */
package viewbinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls a generated binding class's static {@code bind(View)}. */
final class ViewBindings {

    private ViewBindings() {
    }

    static Method bindMethod(Class<?> bindingClass) {
        try {
            // getMethod finds only public methods, so a bind(View) that is not public also fails
            // here.
            return bindingClass.getMethod("bind", View.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(bindingClass.getName() + " has no bind(View)", e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T invoke(Method bindMethod, View root) {
        try {
            return (T) bindMethod.invoke(null, root);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception bind itself threw, so a RuntimeException reaches the caller
            // unchanged and only a checked cause gets wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
