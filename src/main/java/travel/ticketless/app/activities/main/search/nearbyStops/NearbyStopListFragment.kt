package travel.ticketless.app.activities.main.search.nearbyStops

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lambdas.LambdaDispatcher
import app.list.diff.DiffItem
import app.list.diff.LocatableAdapter
import app.list.diff.TransitStopItem
import app.maps.sorting.MapSortingContract
import app.maps.sorting.MapSortingPresenterContract
import app.maps.sorting.NearbyStopsState
import app.maps.sorting.NearbyStopsViewModel
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import app.ui.binding.NearbyStopListBinding
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import components.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import network.ConnectivityMonitor
import org.koin.androidx.viewmodel.ext.android.viewModel
import sorting.OperatorListAction
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment

/**
 * The search screen's nearby stops tab: the stops around the user, closest first, with their
 * distances. Without location it asks for it; a failed load offers a retry.
 */
class NearbyStopListFragment(
    private val adapter: MapSortingContract,
    private val host: OperatorListAction,
    private val errorMapper: MapSortingPresenterContract,
    private val buttonClicks: ComponentHolder,
    private val locationManager: ConnectivityMonitor
) : BaseNornerioFragment(R.layout.fragment_nearby_stop_list) {

    private val viewModel: NearbyStopsViewModel by viewModel()
    val binding: NearbyStopListBinding by fragmentBinding(LambdaDispatcher(13))

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected and outlives the view: detached here to release the old list.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restart location updates for the new view lifecycle.
        viewModel.locationDisposable?.dispose()
        viewModel.locationDisposable = (locationManager as ZenbeVoLocationManager)
            .requestUpdates(viewLifecycleOwner, LocationManagerAccuracy.Medium)
            .locations
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { viewModel.onLocation(it) })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        (adapter as LocatableAdapter).clickStream
            .subscribeBy(onNext = this::selectStop)
            .addTo(disposables)
        binding.recyclerView.resetAccessibilityLive()

        // The error view's button does what its tag (an ErrorButtonIntent) says.
        binding.errorView.button
            .throttleClicks(buttonClicks)
            .map { binding.errorView.button.tag as ErrorButtonIntent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = this::onErrorButton)
            .addTo(disposables)

        viewModel.nearbyStops.observe(viewLifecycleOwner, this::setStops)
    }

    /** A picked stop (its row's TransitStopItem) is tracked live: the main screen's showTracking starts the live monitoring service for it, with no arrival (its second argument), so the service follows the stop's arrivals. */
    private fun selectStop(item: Any) {
        val row = (item as? TransitStopItem)?.model ?: return
        val stop = row.transitStop
        host.showTracking(stop.id, null, row.customName ?: stop.name, false, false, null)
    }

    private fun onErrorButton(intent: Any) {
        when (intent) {
            EnableLocation -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            Retry -> viewModel.retry()
        }
    }

    private fun submit(items: List<Any>) = (adapter as LocatableAdapter).submitList(items.filterIsInstance<DiffItem>())

    private fun setStops(value: ValueHolder<NearbyStopsState>) {
        binding.apply {
            val state = value.get()
            when {
                // Without location there is nothing to sort from: ask for it.
                state != null && !state.locationEnabled -> {
                    progressBar.isVisible = false
                    submit(emptyList())
                    errorView.isVisible = true
                    errorView.errorTitle = getString(R.string.alert_location_permission_header)
                    errorView.errorMessage = getString(R.string.alert_location_permission_message)
                    errorView.buttonText = getString(R.string.btn_enable)
                    errorView.button.isVisible = true
                    errorView.button.tag = EnableLocation
                }
                // While loading, rows already loaded stay behind the progress bar.
                value is LoadingState -> {
                    progressBar.isVisible = true
                    errorView.isVisible = false
                    submit(state?.items ?: emptyList())
                }
                state?.items.isNullOrEmpty() -> {
                    progressBar.isVisible = false
                    submit(emptyList())
                    val t = ResourceStateUtil.exceptionOf(value)
                    if (t == null) {
                        errorView.errorTitle = null
                        errorView.errorMessage = getString(R.string.nearby_stops_empty)
                        errorView.button.isVisible = false
                    } else {
                        errorView.set(errorMapper.mapError(t, showRetry = true))
                        errorView.button.tag = Retry
                    }
                    errorView.isVisible = true
                }
                else -> {
                    progressBar.isVisible = false
                    errorView.isVisible = false
                    submit(state!!.items)
                }
            }
        }
    }

    /**
     * What the error view's button asks for, carried as the button's tag: [EnableLocation] (turn on
     * location) or [Retry] (load again).
     */
    interface ErrorButtonIntent

    object EnableLocation : ErrorButtonIntent

    object Retry : ErrorButtonIntent
}
