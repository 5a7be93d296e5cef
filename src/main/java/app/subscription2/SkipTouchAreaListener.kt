/*
 * Gives targetView a larger touch target once it has been measured and placed: its hit rect is
 * padded by the four extras and handed to an ExpandedTouchDelegate added to the parent's
 * CompositeTouchDelegate.
 */
package app.subscription2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.touch2.CompositeTouchDelegate
import app.touch2.ExpandedTouchDelegate

class SkipTouchAreaListener(
    private val anchorView: View,
    private val targetView: View,
    private val extraLeft: Int,
    private val extraTop: Int,
    private val extraRight: Int,
    private val extraBottom: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed from anchorView's observer, so it must have been added to that same observer.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val hitRect = Rect()
        targetView.getHitRect(hitRect)

        hitRect.left -= extraLeft
        hitRect.top -= extraTop
        hitRect.right += extraRight
        hitRect.bottom += extraBottom

        // The cast throws ClassCastException if the parent is not a View.
        val parent = targetView.parent as View
        val currentTouchDelegate = parent.touchDelegate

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
