/*
 * Lets the user pick a journey origin: typed queries go into the view model's search subject,
 * results return through originLiveData to setContent, and a picked node is stored as origin
 * before the navigator reacts. The view model is activity-scoped, so its state is shared with
 * other fragments of that activity.
 */
package travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.config.ComponentHolder
import app.connectivity.ConnectivityMonitor
import app.insets.ViewCompat2
import app.insets.WindowInsets2
import app.journey.nodelist.JourneyCoordinator
import app.journey.nodelist.LanveNoErrorHandler
import app.journey.nodelist.LanveNoViewModel
import app.journey.nodelist.LanveNoViewModel2
import app.listeners2.NodeAdapter
import app.navigation.MainNavigator
import app.navigation2.AlvaRioScreen
import app.navigation2.ScreenRegistry
import app.util2.hideFragmentKeyboard
import app.util3.findNavController
import app.util3.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.nornerio.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.common.SelectNodeFragment

open class SelectOriginFragment(
    configManager: ComponentHolder,
    nodeAdapter: NodeAdapter,
    coordinator: JourneyCoordinator,
    locationManager: ConnectivityMonitor,
    errorMapper: LanveNoErrorHandler,
    private val onboarding: ScreenRegistry,
) : SelectNodeFragment(configManager, nodeAdapter, locationManager, coordinator, errorMapper) {

    /**
     * Set only by the insets listener in onViewCreated; reading it before the first insets
     * dispatch throws UninitializedPropertyAccessException.
     */
    lateinit var lastInsets: WindowInsets2

    val viewModel: LanveNoViewModel by activityViewModel<LanveNoViewModel>()

    final override fun getNodeViewModel(): LanveNoViewModel = viewModel

    override fun getNodeType() = "origin"
    final override fun getAnalyticsName() = "origin"
    final override fun getSelectedEvent(): String = "jp_origin_selected"

    final override fun getHintRes() = R.string.journey_planner_origin_title_hint

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
     * recreated view does not get a second one.
     */
    final override fun bindVMObservers() {
        (viewModel as LanveNoViewModel2).originLiveData.observe(viewLifecycleOwner, this::setContent)
    }

    /**
     * Re-emits the subject's current value so subscribers run the last search again; does nothing
     * while the subject holds no value.
     */
    final override fun replayQuery() {
        val subject = (viewModel as LanveNoViewModel2).destinationSearchSubject
        subject.value?.let {
            subject.onNext(it)
        }
    }

    final override fun onQueryChanged(query: String) {
        (viewModel as LanveNoViewModel2).destinationSearchSubject.onNext(query)
    }

    /**
     * The casts need a LanveNoViewModel2 and a MainNavigator at runtime, else ClassCastException.
     * If no origin is reported after selectOrigin, the map panel is hidden instead of opening the
     * map.
     */
    override fun onNodeSelected(model: SelectNodeContract.NodeModel) {
        hideFragmentKeyboard()
        (viewModel as LanveNoViewModel2).selectOrigin(model)

        if ((viewModel as LanveNoViewModel2).hasOriginSelected()) {
            (coordinator as MainNavigator).openJourneyMap()
        } else (coordinator as MainNavigator).setMapPanelVisible(false)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val navController = findNavController()
        val node = navController.graph.findNode(R.id.selectDestinationFragmentModal)

        // Only on exit while the current destination is the destination modal is the pop-exit
        // animation used; every other case, including a graph without that node, falls back to the
        // default.
        return if (!enter && node != null && navController.currentDestination?.id == node.id) {
            // When modal in front of it
            AnimationUtils.loadAnimation(requireContext(), R.anim.nav_default_pop_exit_anim)
        } else super.onCreateAnimation(transit, enter, nextAnim)
    }

    final override fun onResume() {
        super.onResume()

        // Runs on every resume; the floating panel is requested only from inside the lambda handed
        // to the onboarding registry.
        onboarding.show(AlvaRioScreen.instance) {
            coordinator.showFloatingJpPanelIfAny()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the latest window insets of the root layout
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            lastInsets = insets
            // Returned unchanged, so the insets are not consumed here.
            insets
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
