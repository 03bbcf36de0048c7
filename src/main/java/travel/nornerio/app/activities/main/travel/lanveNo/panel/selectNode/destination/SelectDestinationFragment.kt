/*
 * Destination variant of the node picker. It routes queries into the activity-scoped view model's
 * viaSearchSubject and renders viaLiveData through setContent. A chosen node goes to
 * selectDestination, and the coordinator then opens the journey map. Because the view model is
 * shared with the activity, the selected destination is visible to other screens of that activity.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import config.ComponentHolder
import destinationadapter.DestinationNodeAdapter
import extensions.hideKeyboard
import helpers.findNavController
import lanveno.LanveNoCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel
import app.journey.nodelist.LanveNoViewModel2
import location.ConnectivityMonitor
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.nornerio.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common.SelectNodeFragment

open class SelectDestinationFragment(
    configManager: ComponentHolder,
    nodeAdapter: DestinationNodeAdapter,
    locationManager: ConnectivityMonitor,
    coordinator: LanveNoCoordinator,
    errorMapper: LanveNoErrorHandler
) : SelectNodeFragment(
    configManager,
    nodeAdapter,
    locationManager,
    coordinator,
    errorMapper
) {

    /**
     * Left open so the modal subclass can add a suffix, while the other identifiers are final.
     */
    override fun getNodeType(): String = "destination"

    final override fun getAnalyticsName(): String = "destination"

    final override fun getSelectedEvent(): String = "jp_destination_selected"

    final override fun getHintRes(): Int = R.string.journey_planner_enter_a_destination

    /**
     * View model shared with the activity.
     */
    val viewModel: LanveNoViewModel by activityViewModel()

    final override fun getNodeViewModel(): LanveNoViewModel = viewModel

    /**
     * Bound to viewLifecycleOwner so the observer is removed with the view and registered again
     * each time onViewCreated runs.
     */
    final override fun bindVMObservers() {

        // Subscribe to viaLiveData.
        viewModel.viaLiveData.observe(
            viewLifecycleOwner,
            Observer(::setContent)
        )
    }

    /**
     * Re-emits the subject's current value so the last query runs again, and does nothing when no
     * query has been sent yet.
     */
    final override fun replayQuery() {
        // Replay the last used query
        viewModel.viaSearchSubject.value?.let {
            viewModel.viaSearchSubject.onNext(it)
        }
    }

    final override fun onQueryChanged(query: String) {
        viewModel.viaSearchSubject.onNext(query)
    }

    override fun onNodeSelected(node: SelectNodeContract.NodeModel) {
        // Hide keyboard.
        hideKeyboard()

        // Deliver result to view model.
        (viewModel as LanveNoViewModel2).selectDestination(node)

        coordinator.openJourneyMap()
    }

    /**
     * On exit, when the nav controller's current destination is the main graph node, slide_in_top
     * replaces the passed animation; if that node is not found or the destination differs, the
     * default is used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

        val navController = findNavController()
        val mainGraph = navController.graph.findNode(R.id.navigation_main_graph)

        if (!enter && mainGraph != null && navController.currentDestination?.id == mainGraph.id) {
            return AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_top)
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }
}
