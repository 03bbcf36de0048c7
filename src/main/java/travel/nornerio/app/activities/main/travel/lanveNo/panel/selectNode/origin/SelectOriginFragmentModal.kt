/*
 * Modal variant of the origin picker: it reports its own node type, drops the parent's custom exit
 * animation, and after storing the picked origin navigates back instead of opening the map.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin

import android.view.animation.Animation
import app.config.ComponentHolder
import app.connectivity.ConnectivityMonitor
import app.journey.nodelist.JourneyCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel2
import app.listeners2.NodeAdapter
import app.navigation.MainNavigator
import app.navigation2.ScreenRegistry
import app.util2.hideFragmentKeyboard
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract

class SelectOriginFragmentModal(
    configManager: ComponentHolder,
    nodeAdapter: NodeAdapter,
    locationManager: ConnectivityMonitor,
    coordinator: JourneyCoordinator,
    errorMapper: LanveNoErrorHandler,
    onboarding: ScreenRegistry,
) : SelectOriginFragment(configManager, nodeAdapter, coordinator, locationManager, errorMapper, onboarding) {

    override fun getNodeType(): String = "origin_modal"
    /**
     * Returning null skips the parent's check for the destination modal.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = null

    /**
     * Unlike the parent, there is no hasOriginSelected check: the picker closes after every
     * selectOrigin.
     */
    override fun onNodeSelected(model: SelectNodeContract.NodeModel) {
        hideFragmentKeyboard()
        (viewModel as LanveNoViewModel2).selectOrigin(model)
        (coordinator as MainNavigator).navigateBack()
    }
}
