/*
 * Turns gestures from the adapter's detector into SegmentTapEvents on the adapter's clicks stream,
 * with screen-absolute raw coordinates; a press down emits false, while a tap up or long press
 * emits true.
 */
package app.journey.results

import android.view.GestureDetector
import android.view.MotionEvent

class TouchGestureListener(private val adapter: SegmentAdapter) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(event: MotionEvent): Boolean {
        val tapEvent = SegmentTapEvent(event.rawX, event.rawY, false)
        adapter.clicks.onNext(tapEvent)
        // Returning true lets the touch listener consume the down, so the view keeps receiving the
        // rest of the gesture for tap-up and long-press detection.
        return true
    }
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val tapEvent = SegmentTapEvent(event.rawX, event.rawY, true)
        adapter.clicks.onNext(tapEvent)
        return true
    }
    override fun onLongPress(event: MotionEvent) {
        val tapEvent = SegmentTapEvent(event.rawX, event.rawY, true)
        adapter.clicks.onNext(tapEvent)
    }

}
