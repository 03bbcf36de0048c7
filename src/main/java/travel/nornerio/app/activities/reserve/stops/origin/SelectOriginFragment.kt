/*
 * Lets the user pick an origin stop and then opens destination selection for it. refreshContent
 * runs once in onCreate: it disposes any earlier origin load, posts a loading state, and on an IO
 * thread turns the current stopsSource value into an origin request run by StopsRequestFunction.
 * Results reach the view model through ReserveResultHandler, and onContentReady observes
 * loadingLiveData while the view lives. Selecting a stop navigates only when the nav controller's
 * current destination is the expected one.
 */
package travel.nornerio.app.activities.reserve.stops.origin

import android.os.Bundle
import androidx.navigation.findNavController
import callbacks.IndexedCallback
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import app.navigation.ActivityScopeHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.reservations2.BaseViewModel
import app.reservations2.ReserveResultHandler
import reservations.StopsRequestFunction
import app.reservations2.TripSearchViewModel
import app.reservations2.TripsRequestMapper
import app.resource.LoadingState
import app.resource.ValueHolder
import stoporigin.OriginCoordinator
import app.destination.select.ShowSelectDestination
import stops.StopListAdapter
import travel.nornerio.app.activities.reserve.stops.SelectStopsFragment

class SelectOriginFragment(
    private val coordinator: OriginCoordinator,
    override val adapter: StopListAdapter,
) : SelectStopsFragment() {

    /**
     * Activity-scoped; cast to TripSearchViewModel wherever used, so another type would throw
     * ClassCastException.
     */
    private val viewModel by activityViewModel<BaseViewModel>()

    /** Shows the stops' state (the observer's callback), nothing pinned above. */
    fun showStops(state: ValueHolder<*>) = showState(state, null)

    /**
     * Tied to viewLifecycleOwner so the observer goes away with the view.
     */
    override fun onContentReady() {
        (viewModel as TripSearchViewModel)
            .loadingLiveData
            .observe(
                viewLifecycleOwner,
                FunctionObserver(
                    IndexedCallback(25, this),
                    19
                )
            )
    }

    override fun refreshContent() {
        val tripSearchViewModel = viewModel as TripSearchViewModel
        // Cancel a pending load before requesting the stops again
        tripSearchViewModel.originDisposable?.dispose()
        tripSearchViewModel.loadingLiveData.postValue(LoadingState(null))
        // Kept on the view model so a later refresh can dispose it; an empty stopsSource sends
        // NoSuchElementException to the error handler.
        tripSearchViewModel.originDisposable = tripSearchViewModel.stopsSource
            .distinctUntilChanged()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(TripsRequestMapper.FOR_ORIGIN)
            .flatMap(StopsRequestFunction(0, tripSearchViewModel))
            .subscribeBy(
                onError = ReserveResultHandler(tripSearchViewModel, 2),
                onSuccess = ReserveResultHandler(tripSearchViewModel, 3),
            )
    }

    override fun onStopSelected(stop: ReservableStopModel) {
        // 2131362756: nav host view
        val navController = (coordinator as ActivityScopeHolder)
            .activity
            .findNavController(2131362756)

        // Only navigate while the expected destination is current
        val safeController = navController
            .takeIf { it.currentDestination?.id == 2131363016 }

        // When the check fails the call is skipped silently, so a repeated tap after navigation
        // has started does nothing.
        safeController
            ?.navigate(ShowSelectDestination(stop))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onResume fetches origins once per fragment instance, not on
        // each return to the screen.
        refreshContent()
    }
}
