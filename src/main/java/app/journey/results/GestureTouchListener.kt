/*
 * Passes each touch on the view to the adapter's gesture detector and returns whether it consumed
 * the event; all three `kind` branches act the same.
 */
package app.journey.results

import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val adapter: SegmentAdapter, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> adapter.gestureDetector.value.onTouchEvent(event)
            1 -> adapter.gestureDetector.value.onTouchEvent(event)
            else -> adapter.gestureDetector.value.onTouchEvent(event)
        }
    }

}
