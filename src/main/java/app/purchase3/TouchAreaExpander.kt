/*
 * Enlarges a view's touchable area once layout has run. The hit rectangle is widened by the four
 * given margins and registered on the parent through a composite delegate, so several expanded
 * children can share one parent. The listener removes itself on its first callback, so it acts
 * once per registration.
 */
package app.purchase3

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.touch2.CompositeTouchDelegate
import app.touch2.ExpandedTouchDelegate

class TouchAreaExpander(
    private val viewGroup: View,
    private val view: View,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing itself first keeps later layout passes from adding duplicate delegates for the
        // same view.
        viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val bounds = Rect()
        // getHitRect gives bounds in the parent's coordinates, which is the space the parent's
        // touch delegate checks. For example, a hit rect of (10,10,50,50) with every margin 8
        // becomes (2,2,58,58).
        view.getHitRect(bounds)
        bounds.left -= left
        bounds.top -= top
        bounds.right += right
        bounds.bottom += bottom

        val touchDelegateGroup = view.parent as View
        val currentTouchDelegate = touchDelegateGroup.touchDelegate

        // Wrap any existing delegate so several expanded areas can share the parent
        if (currentTouchDelegate !is CompositeTouchDelegate) {
            val compositeTouchDelegate = CompositeTouchDelegate(touchDelegateGroup)
            if (currentTouchDelegate != null) {
                compositeTouchDelegate.delegates.add(currentTouchDelegate)
            }
            touchDelegateGroup.touchDelegate = compositeTouchDelegate
        }

        // After the block above, the parent's delegate is always a CompositeTouchDelegate, so this
        // cast holds.
        val touchDelegate = ExpandedTouchDelegate(bounds, view)
        (touchDelegateGroup.touchDelegate as CompositeTouchDelegate).delegates.add(touchDelegate)
    }
}
