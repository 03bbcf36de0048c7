/*
 * Layout-change listener that ignores the reported bounds and, on every layout change of the given
 * TextView, hands follow-up work to another class. Variant 0 posts a DeferredRunnable for a
 * ProductView onto the TextView's queue; any other variant passes an AgencyInfoFragment to
 * ViewHelpers.runAfterLayout.
 */
package app.ui.bindings

import android.view.View
import android.widget.TextView
import agency.info.AgencyInfoHandler
import app.tasks.DeferredRunnable
import app.util3.ViewHelpers
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import travel.nornerio.app.ui.views.ProductView

class LayoutChangeListener(val view: TextView, val value: Any,
                           val variant: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (variant) {
            0 -> {
                val routeSummaryView = value as ProductView
                this.view.post(DeferredRunnable(routeSummaryView, 3, this.view))
            }
            else -> {
                val fragment = value as AgencyInfoFragment
                ViewHelpers.runAfterLayout(this.view, AgencyInfoHandler(fragment, 3))
            }
        }
    }
}
