/*
 * Stops a RecyclerView drag whose first movement ran across the list's only scroll axis. Touch
 * interception records where the tracked pointer went down and how far it has moved. The
 * scroll-state callback reads those deltas at the moment dragging begins. It never intercepts
 * touches, so it must be added as both an item-touch and a scroll listener on the same
 * RecyclerView for the deltas to match the drag.
 */
package app.support

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    var pointerId = 0
    private var deltaX = 0
    private var deltaY = 0
    private var startX = 0
    private var startY = 0

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = event.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                startX = (event.x + 0.5f).toInt()
                startY = (event.y + 0.5f).toInt()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                // A newly added finger becomes the tracked pointer and resets the start point.
                pointerId = event.getPointerId(actionIndex)
                startX = (event.getX(actionIndex) + 0.5f).toInt()
                startY = (event.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex gives -1 once the tracked pointer is gone, and the deltas then
                // keep their last values.
                val index = event.findPointerIndex(pointerId)
                if (index >= 0) {
                    // Deltas freeze once dragging has begun, so they describe the movement up to
                    // the start of the drag.
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
                        return false
                    val x = (event.getX(index) + 0.5f).toInt()
                    val y = (event.getY(index) + 0.5f).toInt()
                    deltaX = x - startX
                    deltaY = y - startY
                }
            }
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevState = scrollState
        scrollState = newState
        // The check runs only on the change from idle to dragging, not on later state changes.
        if (prevState == RecyclerView.SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val canVertScroll = layoutManager.canScrollVertically()
                val canHorizScroll = layoutManager.canScrollHorizontally()
                // This applies only to a layout that scrolls in exactly one direction. In a
                // vertical list with dx=30 and dy=10 the move was mostly sideways, so the drag is
                // stopped.
                if (canVertScroll != canHorizScroll
                    && (canVertScroll && abs(deltaX) > abs(deltaY)
                            || (canHorizScroll && abs(deltaY) > abs(deltaX)))) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
