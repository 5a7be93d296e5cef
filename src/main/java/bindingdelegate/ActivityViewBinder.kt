package bindingdelegate

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binds an activity's views with the generated binding class's static bind(View); viewProvider
 * picks the root view to bind.
 */
class ActivityViewBinder<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val viewProvider: (Activity) -> View,
) {
    private val bindMethod by lazy { bindingClass.getMethod("bind", View::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity): T = bindMethod.invoke(null, viewProvider(activity)) as T
}
