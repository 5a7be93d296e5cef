/*
 * After the first layout pass, grows targetView's hit rectangle outward by the extra margins and
 * registers it with the parent's CompositeTouchDelegate; a plain delegate already on the parent is
 * moved inside a new composite so it stays in place.
 */
package app.subscription2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.touch2.CompositeTouchDelegate
import app.touch2.ExpandedTouchDelegate

class ExpandTouchAreaListener(
    private val anchorView: View,
    private val targetView: View,
    private val extraLeft: Int,
    private val extraTop: Int,
    private val extraRight: Int,
    private val extraBottom: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val hitRect = Rect()
        // getHitRect gives bounds in the parent's coordinates, which is the space the parent's
        // touch delegate receives events in.
        targetView.getHitRect(hitRect)

        hitRect.left -= extraLeft
        hitRect.top -= extraTop
        hitRect.right += extraRight
        hitRect.bottom += extraBottom

        val parent = targetView.parent as View
        val currentTouchDelegate = parent.touchDelegate

        // Only converts once; later listeners on the same parent reuse the composite.
        if (currentTouchDelegate !is CompositeTouchDelegate) {
            val newTouchDelegate = CompositeTouchDelegate(parent)

            if (currentTouchDelegate != null) {
                newTouchDelegate.delegates.add(currentTouchDelegate)
            }

            parent.touchDelegate = newTouchDelegate
        }

        val touchDelegate = ExpandedTouchDelegate(hitRect, targetView)
        (parent.touchDelegate as CompositeTouchDelegate).delegates.add(touchDelegate)
    }
}
