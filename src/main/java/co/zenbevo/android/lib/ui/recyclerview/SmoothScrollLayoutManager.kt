/*
 * A vertical, non-reversed linear layout whose smoothScrollToPosition runs a scroller that brings
 * the target item to the top edge at a fixed speed.
 */
package co.zenbevo.android.lib.ui.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Extends LinearLayoutManager to add smooth scrolling behaviour
 */
open class SmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private val millisecondsPerInch = 100f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START

            // The result is milliseconds per pixel: at 400 dpi it is 100 / 400 = 0.25 ms, so 1000
            // px takes about 250 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = millisecondsPerInch / displayMetrics.densityDpi
        }.apply { targetPosition = position })
    }
}
