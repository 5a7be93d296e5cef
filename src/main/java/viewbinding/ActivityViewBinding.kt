package viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat

/**
 * The activity's view binding of type [T], bound on first use to the first child of the content view (so after
 * setContentView).
 */
inline fun <reified T : androidx.viewbinding.ViewBinding> Activity.viewBinding(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        val root = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        T::class.java.getMethod("bind", View::class.java).invoke(null, root) as T
    }
