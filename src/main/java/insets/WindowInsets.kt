package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.insets.InitialPadding

/**
 * Calls the action with the view, its window insets and its padding from before any insets were
 * applied, each time insets are dispatched to the view; asks for insets now if the view is
 * attached, otherwise once it is.
 */
fun View.doOnApplyWindowInsets(action: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initialPadding = InitialPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        action(view, insets, initialPadding)
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}
