/*
 * Shows a list of nearby vehicles that is driven by location updates, with loading, empty, error
 * and permission-denied states. onViewCreated disposes any earlier location subscription held on
 * the activity-scoped view model and starts a high-accuracy one that feeds each fix to
 * vm.onLocation. It then observes vehiclesLiveData so that setVehicles redraws the list, progress
 * bar and error view. onResume asks for location permission once per fragment instance. The error
 * view's button tag decides whether a click reloads the list or opens the system location
 * settings.
 */
package travel.ticketless.app.activities.main.search.nearbyVehicles

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.AppBarBinding
import app.bindings.ApplicationViewModel
import app.bindings.ErrorRetryTag
import app.bindings.HeaderAdapter
import app.bindings.NearbyVehicleListHandler
import app.bindings.NearbyVehiclesViewModel
import app.bindings.PurchaseBarAddModel
import app.bindings.PurchaseBarScopedModel
import app.bindings.VehiclesPayload
import app.list.diff.LocatableAdapter
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import app.util2.submitList
import app.util2.toInlineError
import app.util2.validate
import app.util3.requestLocationPermission
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import components.ComponentHolder
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import location.ConnectivityMonitor
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentVehicleListBinding

/**
 * The dependencies are cast at use to ZenbeVoLocationManager, RecyclerView.Adapter and
 * LocatableAdapter, so other implementations fail with ClassCastException.
 */
class NearbyVehicleListFragment(
    private val adapter: PurchaseBarAddModel,
    val headerAdapter: HeaderAdapter,
    private val errorFormatter: PurchaseBarScopedModel,
    private val buttonClicks: ComponentHolder,
    private val locationManager: ConnectivityMonitor
) :
    BaseNornerioFragment(R.layout.fragment_vehicle_list) {

    /**
     * This is a plain field that is never saved to the instance state, so a recreated fragment
     * asks for permission again.
     */
    private var locationRequested = false
    /**
     * The view model is shared with the activity and outlives this fragment's views, which is why
     * the location subscription is kept on it.
     */
    private val viewModel by activityViewModel<ApplicationViewModel>()
    val binding by fragmentBinding(FragmentVehicleListBinding::bind)

    /**
     * The launcher is created in a property initializer, so it exists while the fragment is being
     * constructed. Its callback is empty, so the permission result itself is not handled here.
     */
    private val locationListener = (locationManager as ZenbeVoLocationManager).registerPermissionLauncher(this) { }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter comes from the constructor and outlives the view, so the old RecyclerView is
        // detached from it here.
        binding.recyclerVehicles.adapter = null
    }

    override fun onResume() {
        super.onResume()

        if (!locationRequested) {
            locationRequested = true

            // validate runs only when the request returns a non-null value.
            locationManager.requestLocationPermission(requireActivity(), locationListener)?.validate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = viewModel as NearbyVehiclesViewModel
        // Restart location updates for the new view lifecycle.
        vm.locationDisposable?.dispose()
        // The view model's lifecycle binder is tied to this view's lifecycle, not to the
        // fragment's lifecycle.
        vm.lifecycleBinder.bind(viewLifecycleOwner.lifecycle)
        // This subscription is stored on the view model rather than in disposables, so it is
        // disposed at the next onViewCreated. The subscription happens on the io scheduler.
        vm.locationDisposable = (vm.locationManager as ZenbeVoLocationManager)
            .requestUpdates(viewLifecycleOwner, LocationManagerAccuracy.High)
            .locations
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { vm.onLocation(it) })

        binding.recyclerVehicles.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.recyclerVehicles.adapter = adapter as RecyclerView.Adapter<*>
        (adapter as LocatableAdapter).clickStream
            .subscribeBy(onNext = this::selectVehicles)
            .addTo(disposables)

        // The list is set up before its adapter and click stream are wired.
        binding.recyclerVehicles.resetAccessibilityLive()

        // Each throttled click is mapped to isAdded; enableLocationServices ignores that value and
        // acts on the button tag.
        binding.errorView.button
            .throttleClicks(buttonClicks)
            .map { isAdded }
            .subscribeBy(onNext = this::enableLocationServices)
            .addTo(disposables)

        // Observing through viewLifecycleOwner stops updates once the view is destroyed.
        vm.vehiclesLiveData.observe(viewLifecycleOwner, this::setVehicles)
    }

    private fun selectVehicles(vehicle: Any) {
    }

    private fun enableLocationServices(click: Any) {
        // After a failed load the button is tagged for retry, and the list handler loads again.
        if (binding.errorView.button.tag == ErrorRetryTag) {
            NearbyVehicleListHandler(this, 0)(ErrorRetryTag)
            return
        }
        // Any tag other than ErrorRetryTag, such as the AppBarBinding set for denied permission,
        // opens the system location settings.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    /**
     * The order of the branches matters: denied permission is checked before loading, so a loading
     * value whose payload reports denied permission still shows the permission prompt.
     */
    private fun setVehicles(value: ValueHolder<VehiclesPayload>) {
        binding.apply {
            when {
                // Comparing with false means a null payload or a null flag does not count as
                // denied.
                value.get()?.locationPermissionGranted == false -> {
                    progressBar.isVisible = false
                    adapter.submitList(emptyList())

                    errorView.isVisible = true
                    errorView.apply {
                        iconDrawable = R.drawable.ny_bicyclist
                        errorTitle = this@NearbyVehicleListFragment.getString(R.string.alert_location_permission_header)
                        errorMessage = this@NearbyVehicleListFragment.getString(R.string.alert_location_permission_message)
                        buttonText = this@NearbyVehicleListFragment.getString(R.string.btn_enable)
                        button.tag = AppBarBinding
                    }
                }
                value is LoadingState -> {
                    progressBar.isVisible = true
                    errorView.isVisible = false
                    // While loading, any items already in the value stay on screen under the
                    // progress bar.
                    adapter.submitList(value.data?.items ?: emptyList())
                }
                // This branch is reached when loading has finished and the items are null or
                // empty.
                value.get()?.items.isNullOrEmpty() -> {
                    progressBar.isVisible = false
                    adapter.submitList(emptyList())

                    val t = ResourceStateUtil.exceptionOf(value)
                    errorView.apply {
                        when {
                            // With no exception, an empty result shows only a message and hides
                            // the button.
                            t == null -> {
                                errorTitle = null
                                errorMessage = this@NearbyVehicleListFragment.getString(R.string.error_accessibility_nearby)
                                button.isVisible = false
                                iconDrawable = R.drawable.ny_bicyclist_error
                            }
                            else -> {
                                set(errorFormatter.toInlineError(t, noMargin = t is NetworkErrorException.Connection))
                                button.tag = ErrorRetryTag
                            }
                        }
                    }

                    errorView.isVisible = true
                }
                else -> {
                    progressBar.isVisible = false
                    errorView.isVisible = false
                    // This is the normal case: a non-empty list with no progress bar and no error
                    // view.
                    adapter.submitList(value.get()?.items ?: emptyList())
                }
            }
        }
    }

    /**
     * What the error view's button asks for, carried as the button's tag: [AppBarBinding] (turn on
     * location) or [ErrorRetryTag] (load again).
     */
    interface ErrorButtonIntent
}
