/*
 * Enlarges the tap area of targetView by four margins once layout has run, and adds that area to a
 * CompositeTouchDelegate on the parent view, wrapping any delegate the parent already had.
 */
package app.subscription2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.touch2.CompositeTouchDelegate
import app.touch2.ExpandedTouchDelegate

class CloseTouchAreaListener(
    private val anchorView: View,
    private val targetView: View,
    private val extraLeft: Int,
    private val extraTop: Int,
    private val extraRight: Int,
    private val extraBottom: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs only once: without removing itself, each later layout pass would add another
        // delegate.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val hitRect = Rect()
        targetView.getHitRect(hitRect)

        // Example: a 48×48 hit rect at (100, 200) with 16 on every side becomes (84, 184)–(164,
        // 264).
        hitRect.left -= extraLeft
        hitRect.top -= extraTop
        hitRect.right += extraRight
        hitRect.bottom += extraBottom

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
