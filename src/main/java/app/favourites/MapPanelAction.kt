/*
 * No-argument action on a map fragment, chosen by kind. It can refresh the map, switch the transit
 * bottom panel between two layouts, check whether location is available, or open journey planning
 * and log the tap.
 */
package app.favourites

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.navigation.MainNavigator
import app.util3.isLocationAvailable
import co.zenbevo.android.lib.analytics.AnalyticsModules
import functions.ZeroArgFunction
import travel.ticketless.app.activities.main.travel.map.MapFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment

class MapPanelAction(
  val fragment: MapFragment,
  val kind: Int
) : ZeroArgFunction<Any?> {
  override fun invoke(): Any? = when (kind) {
    0 -> {
      fragment.refresh(false, true)
      Unit
    }
    1 -> {
      // Branches 1 and 2 mirror each other. This one sets match-parent height, setFitToContents(false) and
      // half-expanded. The other sets wrap-content, setFitToContents(true) and fully expanded.
      fragment.isPanelResizePending = false
      val container = fragment.binding.containerTransitPanel
      container.updateLayoutParams<ViewGroup.LayoutParams> {
        height = ViewGroup.LayoutParams.MATCH_PARENT
      }
      // Turning fit-to-contents off lets the bottom sheet use its half-expanded state inside the
      // now full-height container.
      fragment.bottomPanel?.bottomSheetBehavior?.setFitToContents(false)
      fragment.bottomPanel?.updateState(BottomPanelFragment.State.HalfExpanded)
      Unit
    }
    2 -> {
      fragment.isPanelResizePending = false
      val container = fragment.binding.containerTransitPanel
      container.updateLayoutParams<ViewGroup.LayoutParams> {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
      // With fit-to-contents on and a wrap-content container, the expanded sheet is sized to its
      // content.
      fragment.bottomPanel?.bottomSheetBehavior?.setFitToContents(true)
      fragment.bottomPanel?.updateState(BottomPanelFragment.State.Expanded)
      Unit
    }
    // Returns null when the fragment has no context, otherwise the result of isLocationAvailable.
    3 -> fragment.context?.let { isLocationAvailable(it) }
    else -> {
      (fragment.navigator as MainNavigator).openLanveNo(null, null, null)
      AnalyticsModules.logEvent(fragment.analyticsTracker, "travel_panel_plan_tapped")
      Unit
    }
  }
}
