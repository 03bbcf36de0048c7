/*
 * Modal variant of the destination picker that reuses the parent's view model wiring and search
 * handling. After a destination is selected, it navigates back instead of opening the journey map,
 * and it drops the parent's custom exit animation.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination

import android.view.animation.Animation
import config.ComponentHolder
import destinationadapter.DestinationNodeAdapter
import extensions.hideKeyboard
import lanveno.LanveNoCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel2
import location.ConnectivityMonitor
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

class SelectDestinationFragmentModal(
    configManager: ComponentHolder,
    nodeAdapter: DestinationNodeAdapter,
    locationManager: ConnectivityMonitor,
    coordinator: LanveNoCoordinator,
    errorMapper: LanveNoErrorHandler
) : SelectDestinationFragment(
    configManager,
    nodeAdapter,
    locationManager,
    coordinator,
    errorMapper
) {

    /**
     * Example: the parent returns "destination", so this yields "destination_modal".
     */
    override fun getNodeType(): String = "${super.getNodeType()}_modal"

    override fun onNodeSelected(node: SelectNodeContract.NodeModel) {
        // Hide keyboard.
        hideKeyboard()

        // Deliver result to view model.
        (viewModel as LanveNoViewModel2).selectDestination(node)
        // Navigating back returns to the screen that opened the modal, instead of moving on to the
        // map as the parent does.
        coordinator.navigateBack()
    }

    /**
     * Returns null unconditionally, skipping the parent's main-graph check, so the slide_in_top
     * exit never applies here.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = null
}
