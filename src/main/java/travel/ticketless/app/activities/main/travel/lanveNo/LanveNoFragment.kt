/*
 * Runs the journey-planner screen. On view creation it may add the map child fragment, starts a
 * location subscription, shows an error dialog for each posted message, forwards bottom-panel node
 * picks, and pushes the navigation arguments into the view model's subjects. On view destruction
 * it resets those subjects and the results state, then clears the views cached by the nested
 * Behavior. The Behavior is attached to the map layout and tracks the sheet container, shifting
 * the map and setting its bottom padding from the sheet's position.
 */
package travel.ticketless.app.activities.main.travel.lanveNo

import extensions.getBottomSheetHideFactor
import fragments.unwrap
import planner.JourneyPlannerNavArgs
import app.journey.nodelist.LanveNoViewModel
import planner.JourneyPlannerViewModelImpl
import app.journey.results.LoadingState
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import com.google.android.gms.maps.SupportMapFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import android.os.Bundle
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.databinding.FragmentJourneyPlannerBinding
import travel.ticketless.app.ui.panel.BottomPanelFragment

class LanveNoFragment : BaseNornerioFragment(R.layout.fragment_journey_planner) {
    private val binding by fragmentBinding { view: View -> FragmentJourneyPlannerBinding.bind(view) }
    /**
     * Scoped to the activity, so it outlives this view; this is why onDestroyView resets its
     * subjects.
     */
    private val viewModel by activityViewModel<LanveNoViewModel>()
    private val navArgs by navArgs<JourneyPlannerNavArgs>()

    override fun onDestroyView() {
        // The cast reaches the subjects and throws if another implementation is bound.
        val viewModel = viewModel as JourneyPlannerViewModelImpl
        viewModel.destinationSubject.onNext(Optional.empty())
        viewModel.destinationQuerySubject.onNext("")
        viewModel.destinationOptionSubject.onNext(Optional.empty())
        viewModel.originSelectionSubject.onNext(Optional.empty())
        viewModel.originQuerySubject.onNext("")
        viewModel.originOptionSubject.onNext(Optional.empty())
        viewModel.journeyResultsLiveData.postValue(LoadingState.Idle)

        // Release the cached views held by the map behaviour
        val behavior = (binding.mapLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as Behavior<*>
        // Drops this behaviour's references to the destroyed view's map container and map
        // fragment.
        behavior.mapContainer = null
        behavior.mapFragment = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel as JourneyPlannerViewModelImpl
        // The map is only added on a fresh creation, because on restore the child fragment manager
        // brings back the existing one and adding again would duplicate it.
        if (!viewModel.analyticsTracker.isAccessibilityEnabled() && savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.mapFragmentContainer, LanveNoMapFragment::class.java, null)
            }
        }

        // The disposable lives on the view model, so the previous view's subscription is ended
        // before a new one replaces it.
        viewModel.searchDisposable?.dispose()

        // With no location for 60 seconds the timeout errors, and the empty onError ends the
        // subscription silently; until then each location overwrites currentLocation.
        viewModel.searchDisposable = viewModel.locationProvider.getSession(viewLifecycleOwner,
                LocationManagerAccuracy.Medium)
                .locations
                .observeOn(Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .subscribeBy(onError = { }) { location ->
                    viewModel.currentLocation = location
                }

        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(
                NavControllerDirections.showDialog(requireContext()) {
                    titleRes = R.string.error_generic_title
                    messageRes = R.string.error_generic
                    positiveButtonRes = android.R.string.ok
                }
            )
        }

        // When the fragment is not added, takeIf yields null and no lookup happens.
        val bottomSheet = takeIf { isAdded }?.childFragmentManager
            ?.findFragmentByTag(getString(R.string.tag_bottom_panel_overlay))
        if (bottomSheet is BottomPanelFragment) {
            with(bottomSheet) {
                setNodeListener { nodeModel, _ ->
                    if (nodeModel is SelectNodeContract.NodeModel.Node) {
                        with(viewModel) {
                            originSelectionSubject.onNext(Optional.ofNullable(nodeModel))
                        }
                    }
                }
            }
        }

        // An explicit node wins; otherwise the current location is wrapped; with neither, the
        // destination is an empty Optional.
        viewModel.destinationSubject.onNext(Optional.ofNullable(
            navArgs.node ?: navArgs.currentLocation?.let { SelectNodeContract.NodeModel.CurrentLocation(it) }))

        viewModel.originSelectionSubject.onNext(Optional.ofNullable(navArgs.origin))

        navArgs.journeyTime?.let {
            viewModel.prioritizationSubject.onNext(it)
        }

        viewModel.originSearchSubject.onNext(navArgs.location)
    }

    // Moves the map and its padding along with the bottom sheet
    class Behavior<V : ViewGroup> : CoordinatorLayout.Behavior<V> {
        constructor(context: Context, attrs: AttributeSet) : super()

        var mapContainer: View? = null
        var mapFragment: SupportMapFragment? = null

        override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
            return dependency.id == R.id.sheetContainer
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
            // The margin never goes above the hide threshold: for a 2000 px parent and a hide
            // factor of 0.3 the threshold is 1400, so a sheet top of 1000 still gives 1400.
            val margin = max(dependency.top.toFloat(), parent.height.toFloat() - dependency.getBottomSheetHideFactor() * parent.height.toFloat())
            mapContainer = mapContainer ?: child.findViewById<View>(R.id.mapContainer)?.also { mapContainer = it }
            // With that margin the map moves up by (1400 - 2000) / 2.75, about 218 px.
            mapContainer?.let { it.translationY = (margin - parent.height) / 2.75f }

            // Same example: (2000 - 1400) / 1.55 gives 387 px of bottom padding.
            val mapPadding = ((parent.height - margin) / 1.55).toInt()
            // Found through the map fragment's own child manager; if it isn't found, null is
            // cached and the lookup is retried on the next sheet change.
            val map = mapFragment ?: ((mapContainer ?: child.findViewById<View>(R.id.mapContainer)?.also { mapContainer = it })?.let {
                (it.unwrap() as LanveNoMapFragment).childFragmentManager
            }?.findFragmentById(R.id.mapContainer) as? SupportMapFragment)
                .also { mapFragment = it }
            map?.getMapAsync { it.setPadding(0, 0, 0, mapPadding) }

            // Returning true tells CoordinatorLayout that the child's position changed.
            return true
        }
    }
}
