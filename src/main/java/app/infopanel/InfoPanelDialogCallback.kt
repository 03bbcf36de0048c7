/*
 * Shows one of two dialogs from the info panel, chosen by the case index: an info dialog built
 * from two string arguments, or the occupancy onboarding dialog fragment.
 */
package app.infopanel

import android.graphics.Rect
import app.util3.showFragment
import app.util3.showInfoDialog
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.occupancy.OccupancyOnboardingDialogFragment

class InfoPanelDialogCallback(val fragment: InfoPanelContentFragment, val caseIndex: Int) : (Any, Any) -> Unit {
    override fun invoke(value1: Any, value2: Any) {
        when(caseIndex) {
            0 -> {
                val arg0 = value1 as String
                val arg1 = value2 as String
                val context = fragment.context
                // Nothing is shown if the fragment has no context or the display metrics are null.
                context?.resources?.let {
                    val metrics = it.displayMetrics
                    if (metrics != null) {
                        // The target area spans the full width and the top twentieth of the
                        // height; for example, a screen 2400 px tall gives a 120 px band.
                        val drawingRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels / 20)
                        // The radius is half the screen width in dp. Example: 1080 px at density 3
                        // gives 1080 / 6 = 180.
                        showInfoDialog(targetRect = drawingRect, context = fragment.requireContext(), arg0, arg1, radius = (metrics.widthPixels / (metrics.density * 2)).toInt())
                    }
                }
            }
            else -> {
                val arg0 = value1 as String
                val arg1 = value2 as String
                // Without an attached activity, the onboarding dialog is not shown; when it is
                // shown, it has no tag and no result callback.
                fragment.activity?.supportFragmentManager?.let {
                    showFragment(it, classType = OccupancyOnboardingDialogFragment::class.java, tag = null, onResult = null)
                }
            }
        }
    }
}
