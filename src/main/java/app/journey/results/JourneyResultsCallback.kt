/*
 * Runs one of the journey results fragment's actions, picked by `action`, when invoked with an
 * optional result. The fragment's swapProgress decides which of the origin and destination buttons
 * each tap or picked node applies to: at 0 the layout is unswapped, and any other value flips the
 * mapping. Action 4 changes swapProgress by toggling the motion layout and exchanging the view
 * model's origin and destination subjects. The remaining actions open pickers, the time mode
 * screen, the mode filter dialog, disruptions or a journey's segment details, and most log
 * analytics events.
 */
package app.journey.results

import android.os.Bundle
import app.journey.nodelist.LanveNoViewModel
import app.navigation.MainNavigator
import app.util3.FragmentUtils
import co.zenbevo.android.lib.analytics.AnalyticsModules
import java.util.Optional
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

// `action` selects which of the fragment's callbacks this instance performs.
class JourneyResultsCallback(
    private val fragment: JourneyResultsFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Only actions 1, 2 and the default branch read `result`; the others ignore it, so any value,
     * including null, may be passed to them.
     */
    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                // Actions 0 and 3 mirror each other: with swapProgress 0, action 0 opens the
                // origin picker and action 3 shows the map panel for the destination, and after a
                // swap the two trade places.
                if (fragment.swapProgress == 0f) {
                    (fragment.mapNavigator as MainNavigator).openOrigin()
                    AnalyticsModules.logEvent(fragment.requireContext(), "jp_origin_change_tapped")
                } else {
                    (fragment.mapNavigator as MainNavigator).setMapPanelVisible(true)
                    AnalyticsModules.logEvent(fragment.requireContext(), "jp_destination_change_tapped")
                }
            }
            1 -> {
                // Actions 1 and 2 require a non-null NodeModel; a null result throws at the !!
                // below, and any other type throws at this cast.
                val model = result as SelectNodeContract.NodeModel?
                if (fragment.swapProgress == 0f) {
                    // Unswapped, action 1 fills the origin button and action 2 the destination
                    // button; after a swap each fills the other one. The third argument differs
                    // between the two actions.
                    fragment.bindNodeButton(fragment.binding.originButton, model!!, true)
                } else {
                    fragment.bindNodeButton(fragment.binding.destinationButton, model!!, true)
                }
            }
            2 -> {
                val model = result as SelectNodeContract.NodeModel?
                if (fragment.swapProgress == 0f) {
                    fragment.bindNodeButton(fragment.binding.destinationButton, model!!, false)
                } else {
                    fragment.bindNodeButton(fragment.binding.originButton, model!!, false)
                }
            }
            3 -> {
                if (fragment.swapProgress == 0f) {
                    (fragment.mapNavigator as MainNavigator).setMapPanelVisible(true)
                    AnalyticsModules.logEvent(fragment.requireContext(), "jp_destination_change_tapped")
                } else {
                    (fragment.mapNavigator as MainNavigator).openOrigin()
                    AnalyticsModules.logEvent(fragment.requireContext(), "jp_origin_change_tapped")
                }
            }
            4 -> {
                val motionLayout = fragment.binding.motionLayout
                // Progress 0 means the start state, so this toggles: from the start it animates to
                // the end, and from anywhere else back to the start.
                if (motionLayout.progress == 0f) {
                    motionLayout.transitionToEnd()
                } else {
                    motionLayout.transitionToStart()
                }
                // Stores the transition's target rather than the still-animating progress, so a
                // swap from 0 records 1 at once and the next action 0 tap already goes to the
                // destination.
                fragment.swapProgress = motionLayout.targetPosition

                val vm = fragment.viewModel as LanveNoViewModel

                // Both values are read before either subject is written, so the second onNext does
                // not see the first; an absent or empty value becomes null and is republished as
                // an empty Optional.
                val origin = vm.originSubject.value?.orElse(null)
                val destination = vm.destinationSubject.value?.orElse(null)
                vm.originSubject.onNext(Optional.ofNullable(destination))
                vm.destinationSubject.onNext(Optional.ofNullable(origin))

                AnalyticsModules.logEvent(fragment.requireContext(), "jp_origin_destination_swapped")
            }
            5 -> {
                val controller = (fragment.mapNavigator as MainNavigator).getMainNavController()
                // Navigation happens only when a controller exists and its current destination is
                // lanveNoFragment; otherwise it is skipped, but the analytics event below is still
                // logged.
                if (controller != null && controller.currentDestination?.id == R.id.lanveNoFragment) {
                    controller.navigate(R.id.action_lanveNo_to_timeMode, Bundle())
                }

                AnalyticsModules.logEvent(fragment.requireContext(), "jp_time_tapped")
            }
            6 -> {
                // Shows the mode filters dialog in the fragment's child fragment manager, passing
                // null for both remaining arguments.
                FragmentUtils.show(fragment.childFragmentManager, JourneyModeFiltersDialogFragment::class.java, null, null)
            }
            else -> {
                // The default branch requires `result` to be a JourneyListItem2; an item of any
                // other subtype matches neither case and does nothing.
                when (val event = result as JourneyListItem2) {
                    is DisruptionListItem -> {
                        (fragment.mapNavigator as MainNavigator).showDisruptions(event.items)
                    }
                    is JourneyListItem -> {
                        val model = event.model
                        val vm = fragment.viewModel as LanveNoViewModel
                        // postValue hands the selection to the main thread for later delivery
                        // rather than setting it in place; navigation is then guarded by the same
                        // destination check as action 5.
                        vm.selectedJourney.postValue(model)

                        val controller = (fragment.mapNavigator as MainNavigator).getMainNavController()
                        if (controller != null && controller.currentDestination?.id == R.id.lanveNoFragment) {
                            controller.navigate(R.id.action_journeyResults_to_segmentDetails, Bundle())
                        }

                        AnalyticsModules.logEvent(fragment.requireContext(), "jp_result_tapped")
                    }
                }
            }
        }
    }

}
