package viewbinding;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/** Binds a fragment's view through the binding class's static {@code bind(View)}. */
public final class FragmentBinder<T extends androidx.viewbinding.ViewBinding> {

    private final Method bindMethod;

    public FragmentBinder(Class<T> bindingClass) {
        this.bindMethod = ViewBindings.bindMethod(bindingClass);
    }

    public T bind(Fragment fragment) {
        return ViewBindings.invoke(bindMethod, fragment.requireView());
    }
}
