/*
 * Routes events from the stop-calls screen into StopCallsViewModel, with the constructor's kind
 * picking the single callback one instance performs. Each branch casts the event to the type its
 * kind expects, so an event of another type throws ClassCastException; the generic casts are
 * unchecked and check only the outer class. Results leave either through the view model's subjects
 * and store, or through its LiveData fields via postValue, which can be called from any thread.
 * Any kind other than 0 to 6 takes the lifecycle branch.
 */
package app.stopcalls

import androidx.lifecycle.Lifecycle
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.util.Optional
import app.resource.ValueHolder
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import app.util2.ResourceStateUtil

/**
 * Implementing Function1 lets one instance be passed wherever an (Any?) -> Unit callback is
 * expected, with kind fixed for its lifetime.
 */
class StopCallsEventHandler(
    private val viewModel: StopCallsViewModel,

    /* Selects which callback this instance performs. */
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val loading = event as ValueHolder<TransitStopCallListModel>
                // The holder is forwarded as received, so stopClicks subscribers see whatever
                // state the source produced.
                viewModel.stopClicks.onNext(loading)
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stopListWithPayloadOptional = event as ValueHolder<TransitStopCallListModel>
                // A route is built only when the holder has a value, and stop calls whose stop is
                // null are dropped; for example, 5 calls with 1 missing stop give a 4-stop route.
                val stopListWithPayloadOptionalLiveData = viewModel.tripsLive
                // Turn the stop-call list into a route, carrying the route colour of the current payload
                val stopModels = stopListWithPayloadOptional.get()?.let { stopListModelRaw ->
                    val trips: List<TransitStopModel> = stopListModelRaw.stopCalls
                        .mapNotNull { it.stop }
                    // The colour is read from the payload subject at the moment this event
                    // arrives, so it is null before any payload exists, and a later payload does
                    // not recolour a route already posted.
                    val polylineColor =
                        viewModel.payloadSubject.value?.routeColor
                    StopCallsContract.Route(trips, stopListModelRaw.referenceStopId, stopListModelRaw.polyline, polylineColor)
                }

                // The original holder and the route, which is null when the holder had no value,
                // both go to copyWithNonNullValue; with postValue, only the latest value is
                // delivered if several are posted before the main thread runs.
                stopListWithPayloadOptionalLiveData.postValue(
                    ResourceStateUtil.copyWithNonNullValue(stopListWithPayloadOptional, stopModels)
                )
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val stopListOptional = event as ValueHolder<Any?>
                val stopsLiveData = viewModel.stopsLive
                // The holder is posted as received, with no mapping.
                stopsLiveData.postValue(stopListOptional)
                Unit
            }
            3 -> {
                val dataTuple = event as StopCallsContract.Payload
                val routeLongName = dataTuple.routeName
                val directionHeadsign = dataTuple.vehicleDirection
                // RxJava subjects reject null, so Optional.ofNullable turns a missing route name
                // or direction into an empty Optional and each subject still gets an item.
                viewModel.store.vehicleInfo.onNext(Optional.ofNullable(routeLongName))
                viewModel.store.stopInfo.onNext(Optional.ofNullable(directionHeadsign))
                Unit
            }
            4 -> { // MAP
                val mapViewInfo = event as MapQueryArea
                val minLon = mapViewInfo.minLongitude
                val minLat = mapViewInfo.minLatitude
                val maxLon = mapViewInfo.maxLongitude
                val maxLat = mapViewInfo.maxLatitude

                // Arguments go in the order maximum longitude, maximum latitude, minimum
                // longitude, minimum latitude, then null; an area spanning longitudes 10 to 11 and
                // latitudes 50 to 51 gives BoundingBox(11, 51, 10, 50, null).
                val query = VehicleDisplayQuery.BoundingBox(maxLon, maxLat, minLon, minLat, null)
                viewModel.store.submitQuery(query)
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val errorsOptional = event as Optional<List<Any?>>
                // An empty Optional posts nothing, so errorLive keeps its previous list, while a
                // present but empty list is still posted.
                val errors = errorsOptional.orElse(null)
                errors?.let {
                    viewModel.errorLive.postValue(it)
                }
                Unit
            }
            6 -> {
                val boolean = event as Boolean
                viewModel.savedTripLive.postValue(boolean)
                Unit
            }
            else -> {
                // RESUMED is the highest lifecycle state, so this is true only while resumed, and
                // STARTED, CREATED and the other states give false.
                val isVisible = (event as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
                viewModel.loadingSubject.onNext(isVisible)
                Unit
            }
        }
    }
}
