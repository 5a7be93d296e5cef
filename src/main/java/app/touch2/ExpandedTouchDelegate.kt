/*
 * Forwards touches that start inside a hit rectangle to a delegate view, and moves each forwarded
 * touch onto that view's own edge. Once a gesture starts inside hitBounds, later events keep going
 * to the delegate while they stay within expandedBounds, which is hitBounds grown by the touch
 * slop on every side. The pressed flag carries this state between events, and ACTION_CANCEL clears
 * it. For each forwarded event, the point where the line from the touch to the view centre crosses
 * the view's border becomes the event location, in the delegate's local coordinates.
 */
package app.touch2

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

class ExpandedTouchDelegate(hitBounds: Rect, delegateView: View) : TouchDelegate(hitBounds, delegateView) {

    private val hitBounds: Rect
    private val expandedBounds: Rect

    private var pressed = false

    private val touchSlop: Int
    private val delegateView: View
    private val viewRect = Rect()

    init {
        this.hitBounds = hitBounds
        this.delegateView = delegateView

        val viewConfiguration = ViewConfiguration.get(delegateView.context)
        touchSlop = viewConfiguration.scaledTouchSlop

        expandedBounds = Rect(hitBounds)
        // Negative insets grow the rectangle, so with a slop of 8 px, a rectangle of
        // (10,10)-(50,50) becomes (2,2)-(58,58).
        expandedBounds.inset(-touchSlop, -touchSlop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var sendToDelegate = false
        var hit = true
        var handled = false
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a down event inside hitBounds starts a gesture; if the down falls outside,
                // nothing is forwarded until the next down.
                hit = hitBounds.contains(x, y)
                pressed = hit
                sendToDelegate = pressed
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                sendToDelegate = pressed
                // After the gesture starts, leaving expandedBounds marks the event as a miss, but
                // the event is still forwarded.
                val hasExited = sendToDelegate && !expandedBounds.contains(x, y)
                hit = !hasExited
            }
            MotionEvent.ACTION_CANCEL -> {
                sendToDelegate = pressed
                pressed = false
            }
        }

        if (sendToDelegate) {
            if (hit) {
                // Starting from an empty rect at the delegate's position,
                // offsetDescendantRectToMyCoords moves it into the parent's coordinates; width and
                // height are then added.
                viewRect.setEmpty()
                val parent = delegateView.parent

                (parent as ViewGroup).offsetDescendantRectToMyCoords(delegateView, viewRect)
                viewRect.bottom = viewRect.top + delegateView.height
                viewRect.right = viewRect.left + delegateView.width

                // Find the side of the view crossed by the line from the touch point to the view centre
                val k = ((viewRect.centerY() - y).toFloat()) / (viewRect.centerX() - x)
                val thresholdHorizontal = viewRect.width() * k / 2
                val thresholdVertical = viewRect.height() / 2 / k
                val left = -viewRect.width() / 2f
                val right = viewRect.width() / 2f
                val top = -viewRect.height() / 2f
                val bottom = viewRect.height() / 2f

                var directionVector = Pair(Point(), Point())
                if (top <= thresholdHorizontal && thresholdHorizontal <= bottom) {
                    directionVector = if (viewRect.centerX() < x) {
                        Pair(Point(viewRect.right, viewRect.top), Point(viewRect.right, viewRect.bottom))
                    } else if (viewRect.centerX() > x) {
                        Pair(Point(viewRect.left, viewRect.top), Point(viewRect.left, viewRect.bottom))
                    } else {
                        Pair(Point(), Point())
                    }
                } else if (left <= thresholdVertical && thresholdVertical <= right) {
                    directionVector = if (viewRect.centerY() < y) {
                        Pair(Point(viewRect.left, viewRect.bottom), Point(viewRect.right, viewRect.bottom))
                    } else if (viewRect.centerY() > y) {
                        Pair(Point(viewRect.left, viewRect.top), Point(viewRect.right, viewRect.top))
                    } else {
                        Pair(Point(), Point())
                    }
                }

                // The two lines are written as Ax + By + C = 0 and solved with integer arithmetic.
                // The first line runs through the touch and the centre; the second is the chosen
                // side. Example: a view at (100,200) that is 80x40 has its centre at (140,220). A
                // touch at (200,220) picks the right side and crosses it at (180,220), which
                // becomes (80,20) locally.
                val A1 = y - viewRect.centerY()
                val B1 = viewRect.centerX() - x
                val C1 = x * viewRect.centerY() - y * viewRect.centerX()
                val A2 = directionVector.first.y - directionVector.second.y
                val B2 = directionVector.second.x - directionVector.first.x
                val C2 = directionVector.first.x * directionVector.second.y - directionVector.second.x * directionVector.first.y
                // When no side was chosen, or the touch is on the centre, the determinant is 0.
                // Integer division then throws, and the centre is used instead.
                val crossingPointY = try {
                    (A2 * C1 - A1 * C2) / (A1 * B2 - A2 * B1)
                } catch (ex: Throwable) {
                    viewRect.centerY()
                }

                val crossingPointX = try {
                    (B1 * C2 - B2 * C1) / (A1 * B2 - A2 * B1)
                } catch (ex: Throwable) {
                    viewRect.centerX()
                }

                val crossingPoint = PointF((crossingPointX - viewRect.left).toFloat(), (maxOf(crossingPointY, viewRect.top) - viewRect.top).toFloat())
                event.setLocation(crossingPoint.x, crossingPoint.y)
            } else {
                // A miss is moved 2 slops above and left of the view's origin, which puts it
                // outside the delegate's bounds by more than the slop.
                event.setLocation((-2 * touchSlop).toFloat(), (-2 * touchSlop).toFloat())
            }
            handled = delegateView.dispatchTouchEvent(event)
        }
        return handled
    }
}
