/*
 * Supplies each activity with a view binding that is built lazily and cached until the activity is
 * destroyed.
 */
package bindingproperty

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

object ViewBindingProperties {
    /** A binding made on first read and dropped when the activity is destroyed. */
    fun <A : ComponentActivity, T : ViewBinding> create(activity: A, viewBinder: (A) -> T): ReadOnlyProperty<A, T> {
        var binding: T? = null
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // This drops the held binding, so a read after destruction calls viewBinder again.
                binding = null
            }
        })
        // The first read builds the binding from the owning activity and caches it. Later reads
        // return that cached binding.
        return ReadOnlyProperty { thisRef, _ -> binding ?: viewBinder(thisRef).also { binding = it } }
    }
}
