package viewbinding2;

import android.view.ViewGroup;

import androidx.lifecycle.r_2;
import androidx.lifecycle.s0_2;

import kotlin.jvm.functions.Function1;

/**
 * thisRef must be a ViewGroup; any other object throws ClassCastException in a().
 */
public final class ViewGroupBindingProperty<V extends ViewGroup, T extends c2.a_2> extends a4.b_2 {

    public ViewGroupBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final r_2 a(Object thisRef) {
        ViewGroup group = (ViewGroup) thisRef;
        return s0_2.a(group);
    }
}
