/*
 * Lets the user pick a destination stop for an origin taken from the navigation arguments. Each
 * time the fragment resumes, refreshContent cancels any earlier load, posts a loading state and
 * fetches stops on an IO thread. The fetch takes the current stopsSource value, maps it to a
 * destination request and runs it with the origin bound in. Success and failure both go to the
 * view model through ReserveResultHandler, and onContentReady observes resultLiveData for the
 * view's lifetime. Choosing a stop publishes the origin and destination pair and pops the back
 * stack.
 */
package travel.nornerio.app.activities.reserve.stops.destination

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import app.navigation.ActivityScopeHolder
import functions.BoundFunction
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.reservations2.BaseViewModel
import app.reservations2.ReserveResultHandler
import app.reservations2.TripSearchViewModel
import app.reservations2.TripsRequestMapper
import app.resource.LoadingState
import app.resource.ValueHolder
import stopdestination.DestinationArgs
import stopdestination.FragmentCallback
import stopdestination.StopCoordinator
import stops.StopListAdapter
import travel.nornerio.app.R
import travel.nornerio.app.activities.reserve.stops.SelectStopsFragment

class SelectDestinationFragment(
    private val coordinator: StopCoordinator,
    override val adapter: StopListAdapter,
) : SelectStopsFragment() {

    /**
     * Scoped to the host activity, so the disposable and LiveData stored on it outlive this
     * fragment's view; every use casts it to TripSearchViewModel, so any other type throws
     * ClassCastException.
     */
    private val viewModel by activityViewModel<BaseViewModel>()
    private val args by navArgs<DestinationArgs>()

    // When true, the next created animation is the custom one
    var animationPending = false

    /** Shows the stops' state (the observer's callback), the origin pinned above. */
    fun showStops(state: ValueHolder<*>) = showState(state, args.origin)

    /**
     * Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
     * not stacked on later views.
     */
    override fun onContentReady() {
        (viewModel as TripSearchViewModel)
            .resultLiveData
            .observe(
                viewLifecycleOwner,
                FunctionObserver(
                    FragmentCallback(this, 1),
                    17
                )
            )
    }

    override fun refreshContent() {
        val tripSearchViewModel = viewModel as TripSearchViewModel
        val origin = args.origin
        // Cancel a pending load before requesting the stops again
        tripSearchViewModel.destinationDisposable?.dispose()
        // postValue is safe from any thread and is delivered on the main thread, so the loading
        // state reaches observers before any result posted later.
        tripSearchViewModel.resultLiveData.postValue(LoadingState(null))
        // The subscription is stored so the next refresh can dispose it; firstOrError takes one
        // value, and if stopsSource completes empty the error handler receives
        // NoSuchElementException.
        tripSearchViewModel.destinationDisposable = tripSearchViewModel.stopsSource
            .distinctUntilChanged()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(TripsRequestMapper.FOR_DESTINATION)
            .flatMap(BoundFunction(tripSearchViewModel, 18, origin))
            .subscribeBy(
                onError = ReserveResultHandler(tripSearchViewModel, 4),
                onSuccess = ReserveResultHandler(tripSearchViewModel, 5),
            )
    }

    override fun onStopSelected(stop: ReservableStopModel) {
        val tripSearchViewModel = viewModel as TripSearchViewModel
        val origin = args.origin
        // The origin from the arguments and the tapped stop travel together as one Optional, so
        // subscribers of tripSelection get both ends at once.
        tripSearchViewModel.tripSelection.onNext(Optional.of(Pair(origin, stop)))
        (coordinator as ActivityScopeHolder)
            .activity
            .also { activity ->
                // 2131362756: nav host view
                Navigation.findNavController(activity, 2131362756)
                    .popBackStack(2131362215, false)
            }
    }

    /**
     * While the flag is set, the pop-exit animation is returned whatever transit or enter say.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when (animationPending) {
            true -> {
                animationPending = false
                AnimationUtils
                    .loadAnimation(requireContext(), R.anim.nav_default_pop_exit_anim)
            }
            false -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the stops; the dispose inside
        // refreshContent keeps repeated resumes from running parallel loads.
        refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled at once and removed with the view lifecycle, so back presses
        // route to this fragment only while its view exists.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, true, FragmentCallback(this, 0))
    }
}
