/*
 * Routes activity callbacks by kind to one handler each: map setup, booked-service selection,
 * results shown, map stop selection, route loaded and vehicle positions loaded. Map setup clears
 * the map, turns off most controls and gestures, and applies a raw style resource, logging at
 * error level when the style fails. Selections are pushed onto subjects of the activity's
 * StopCallsViewModel, and the loading handlers change views through the binding and the route,
 * vehicle and dialog managers. Each branch casts its argument, so callers must pass the type
 * matching the kind.
 */
package app.stopcalls

import android.Manifest
import android.content.res.Resources
import android.view.View
import app.booking.BookedServiceSelected
import app.config4.RemoteConfigSettings
import app.logging2.LogMessage
import app.logging2.Logger2
import com.google.android.gms.maps.GoogleMap as MapConfigurator
import app.resource.Failure
import app.resource.ValueHolder
import app.tickets.TicketValidator
import app.util2.exceptionOf
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.hasPermission
import app.util2.toOptional
import app.util2.toUserMessage
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.error.is404
import com.google.android.gms.maps.model.MapStyleOptions
import java.util.Date
import travel.nornerio.app.R
import travel.nornerio.app.activities.stopCalls.StopCallsActivity
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.nornerio.app.ui.googleMap.manager.GoogleMapRouteManager
import travel.nornerio.app.ui.googleMap.manager.GoogleMapVehicleManager
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class StopCallsHandler(
        val activity: StopCallsActivity,
        val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> (p as MapConfigurator).handleSetupMap()
        1 -> p.handleBookedServiceSelected()
        2 -> p.handleResultsPopulated()
        3 -> (p as MapQueryArea).handleMapStopSelected()
        4 -> (p as ValueHolder<*>).handleRouteLoaded()
        else -> (p as List<*>).handleVehiclesLocationLoaded()
    }

    private fun MapConfigurator.handleSetupMap() {
        val level = LogLevel.ERROR
        // Clearing first removes markers and shapes left over from an earlier setup before the
        // settings are reapplied.
        this.clear()

        (this.uiSettings).apply {
            isIndoorLevelPickerEnabled = false
            isZoomControlsEnabled = false
            isCompassEnabled = false
            isMapToolbarEnabled = false
            // The location dot shows when either coarse or fine location permission is granted,
            // while the button that jumps to it stays hidden.
            this@handleSetupMap.setMyLocationEnabled(
                    hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION))
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
        }

        try {

            // setMapStyle returns false when the style cannot be parsed. A missing resource
            // instead throws Resources.NotFoundException, which the catch below handles the same
            // way but adds the exception message.
            val success = this.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style))
            if (!success) {
                // Handle the failure.
                if (Logger2.isLoggable(level)) {
                    // Pick the calling frame to record where the log came from.
                    val stackTrace = Thread.currentThread().stackTrace
                    // Frame 4 is logged as the caller. With four or fewer frames the last one is
                    // used, so a 3-frame trace logs frame 2, and an empty trace logs method n/a
                    // and line -1.
                    val element = when {
                        stackTrace.isEmpty() -> null
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    Logger2.log(LogMessage("Map Style parsing failed.", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null,
                            MapConfigurator::class.java, element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1))
                }
            }
        } catch (e2: Resources.NotFoundException) {
            if (Logger2.isLoggable(level)) {
                val stackTrace = Thread.currentThread().stackTrace
                val element = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                Logger2.log(LogMessage("Can't find style. Error: ${e2.message}", level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name, null, null,
                        MapConfigurator::class.java, element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1))
            }
        }
    }

    private fun Any?.handleBookedServiceSelected() {
        // Null and events of any other type return without emitting. A selection pushes its
        // booking, wrapped as an Optional, to the view model's selectedTripSubject.
        if (this !is BookedServiceSelected) return

        (activity.viewModel as StopCallsViewModel).selectedTripSubject.onNext(this.booking.toOptional())
    }

    private fun Any?.handleResultsPopulated() {
        // Both fades run for 150 ms, so the content appears as the spinner goes.
        activity.binding.stopCallsComponentGroup.fadeIn(150L)
        activity.binding.stopCallsProgressBar.fadeOut(150L)
    }

    private fun MapQueryArea.handleMapStopSelected() {
        (activity.viewModel as StopCallsViewModel).stopSelection.onNext(this)
    }

    private fun ValueHolder<*>.handleRouteLoaded() {
        // Only a Failure hides the progress bar, and every other holder makes it visible.
        if (this is Failure) {
            activity.binding.stopCallsProgressBar.visibility = View.GONE
        } else {
            activity.binding.stopCallsProgressBar.visibility = View.VISIBLE
        }

        // The save button shows only when a value is present, remote config enables saved trips
        // and the map stop provider's isValid is false. Otherwise it is removed from the layout.
        activity.binding.containerSaveButton.visibility =
                if (get() != null
                        && (activity.sessionScope as RemoteConfigSettings).stopCallsSavedTripEnabled
                        && !(activity.mapStopProvider as TicketValidator).isValid) View.VISIBLE else View.GONE


        // Show the route, or clear the saved trip if it has no stop calls.
        val route = this.get() as StopCallsContract.Route?
        if (route != null) {
            // A route with no stops is not drawn and the saved trip is cleared, while a null value
            // does neither.
            if (route.stopList.isNotEmpty()) {
                (activity.routeManager as GoogleMapRouteManager).showRoute(route)
            } else {
                activity.clearSavedTrip()
            }
        }

        // Show error if one exists.
        exceptionOf()?.let { error ->
            if (error.is404()) {
                // We have no stop calls, clear the saved trip if there is one.
                activity.clearSavedTrip()
            } else {
                // Other errors are turned into a user message whose body resource fills an error
                // dialog tagged dialog:error, with a single cancel action.
                val trackingData = activity.accountProvider.toUserMessage(error)

                (activity.dialogManager as ZenbeVoDialogManager).show(DialogKind.Error(
                        "dialog:error",
                        activity.getString(trackingData.bodyRes),
                        DialogAction(DialogResponse.Cancel, activity.getString(2132017530)))
                )
            }
        }

    }

    /**
     * Hands the whole list to the vehicle manager without filtering it.
     */
    private fun List<*>.handleVehiclesLocationLoaded() =
            (activity.vehicleManager as GoogleMapVehicleManager).showVehicles(this)
}
