package travel.nornerio.app.ui.googleMap.manager

import android.animation.AnimatorSet
import app.map.overlay.AddMarkerWithIcon
import app.map.overlay.RemoveMarker
import app.map.overlay.UpdateMarkerWithIcon
import com.google.android.gms.maps.GoogleMap
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import mapmodel.ClusterItemInfo
import mapmodel.MarkerIcon
import model.VehicleMarker

/*
 * The vehicle manager's state under the names the vehicle marker task files (DisplayVehiclesTask,
 * DrawMarkersTask, AddMarkerTask, UpdateMarkerTask, RemoveMarkerTask, DrawVehiclesOnMain) read it by.
 * The manager keeps its own members of these names private, with other types (its markers keyed by
 * vehicle id), so these extensions are what the task files see.
 */

/** The task files' markers, keyed by the vehicle marker they show (equal by vehicle id). */
internal val GoogleMapVehicleManager.markerCache: HashMap<VehicleMarker, ClusterItemInfo>
    get() = vehicleMarkerCache

/** The attached map; null while none is. */
internal val GoogleMapVehicleManager.clusterManager: GoogleMap?
    get() = attachedMap

/** Serialises the diffing passes. */
internal val GoogleMapVehicleManager.mutex: Mutex
    get() = batchLock

/** Completed once a map is attached; batches wait for it. */
internal val GoogleMapVehicleManager.mapLoaded: CompletableDeferred<Unit>
    get() = mapAttached

/** How long after its last report a vehicle stays on the map. */
internal val GoogleMapVehicleManager.staleTimeoutMillis: Long
    get() = staleTimeout

/** The layer's map events (taps, vehicle selections). */
internal val GoogleMapVehicleManager.events: PublishSubject<Any>
    get() = eventStream

/** The id of the vehicle last selected. */
internal var GoogleMapVehicleManager.selectedVehicleName: String?
    get() = selectedVehicleLabel
    set(value) {
        selectedVehicleLabel = value
    }

/** Whether the camera follows the selected vehicle (set when the selection changes). */
internal var GoogleMapVehicleManager.isMoving: Boolean
    get() = movingToSelection
    set(value) {
        movingToSelection = value
    }

internal fun GoogleMapVehicleManager.computeAlpha(vehicle: VehicleMarker): Float = alphaOf(vehicle.vehicle)

internal fun GoogleMapVehicleManager.computeIconAnchor(vehicle: VehicleMarker): Pair<Float, Float> = iconAnchorOf(vehicle.vehicle)

internal fun GoogleMapVehicleManager.computeLabelAnchor(vehicle: VehicleMarker): Pair<Float, Float> = labelAnchorOf(vehicle.vehicle)

internal fun GoogleMapVehicleManager.getOrCreateIcon(vehicle: VehicleMarker): MarkerIcon = iconOf(vehicle.vehicle)

/**
 * Applies the marker changes on the main thread in order (removals, additions, updates as queued),
 * then plays the updates' moves together over 2000 ms, cancelling the previous moves first.
 */
internal suspend fun GoogleMapVehicleManager.execute(updates: List<Any>) {
    withContext(Dispatchers.Main) {
        val animations = updates.mapNotNull { update ->
            when (update) {
                is RemoveMarker -> {
                    RemoveMarkerTask(this@execute, update).invoke()
                    null
                }
                is AddMarkerWithIcon -> {
                    AddMarkerTask(this@execute, update).invoke(this)
                    null
                }
                is UpdateMarkerWithIcon -> UpdateMarkerTask(this@execute, update).invoke()
                else -> null
            }
        }
        CancelAnimationTask(this@execute).invoke()
        val set = AnimatorSet().apply {
            duration = 2000L
            playTogether(animations)
        }
        animatorSet = set
        StartAnimationTask(set).invoke()
    }
}
