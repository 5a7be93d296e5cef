package app.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Binds a generated view binding class to a fragment's view through the class's static
 * bind(View) method.
 */
public class ViewBindingFactory<T> {
    public final Class<T> bindingClass;
    public final Method bindMethod;

    public ViewBindingFactory(Class<T> bindingClass) {
        this.bindingClass = bindingClass;
        try {
            this.bindMethod = bindingClass.getMethod("bind", View.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(bindingClass.getName() + " has no static bind(View) method", e);
        }
    }

    /** The binding of the fragment's view; the view must have been created. */
    public T bind(Fragment fragment) {
        return bindView(fragment.requireView());
    }

    public T bindView(View view) {
        try {
            return this.bindingClass.cast(this.bindMethod.invoke(null, view));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + this.bindingClass.getName() + ".bind(View)", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Binding " + this.bindingClass.getName() + " failed", cause);
        }
    }
}
