package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * A view-binding owner that is its own lifecycle owner (the binding is cleared when it is destroyed).
 */
public interface ViewBindingOwner extends LifecycleOwner {
}
