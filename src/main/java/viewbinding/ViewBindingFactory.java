package viewbinding;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

/** Binds an activity's views through the binding class's static {@code bind(View)}, on the root the finder gives. */
public final class ViewBindingFactory<T extends androidx.viewbinding.ViewBinding> {

    private final Method bindMethod;
    private final Function1<? super Activity, ? extends View> rootFinder;

    public ViewBindingFactory(Class<T> bindingClass, Function1<? super Activity, ? extends View> rootFinder) {
        this.bindMethod = ViewBindings.bindMethod(bindingClass);
        this.rootFinder = rootFinder;
    }

    public T bind(Activity activity) {
        return ViewBindings.invoke(bindMethod, rootFinder.invoke(activity));
    }
}
