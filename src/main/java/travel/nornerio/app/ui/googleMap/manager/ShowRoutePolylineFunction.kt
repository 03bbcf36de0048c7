/*
 * Shows a route's stops once the map is ready: it fits the camera to them, adds one marker per
 * stop, then emits stops.isNotEmpty() on loadingState. A RuntimeException from these steps is
 * logged at ERROR and not rethrown. Other throwables and cancellation still propagate. The log
 * message is built only when ERROR is loggable.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import app.debug.AppHelpers
import app.util3.ClassResolver
import java.util.Date
import kotlinx.coroutines.coroutineScope
import app.logging2.LogMessage
import app.logging2.Logger2

internal suspend fun GoogleMapRouteManager.showRouteStops(
    stops: List<TransitStopModel>,
    selectedStopId: String?,
    routeColor: Int?
) {
    coroutineScope {
        // Suspends until the map signals readiness, so nothing below touches the map before then.
        mapReady.await()
        try {
            updateCameraPosition(stops)
            addRouteMarkers(stops, selectedStopId, routeColor)
            // Reached only when both calls above succeed. If the camera or marker step throws,
            // loadingState gets no emission and any markers not yet added stay missing.
            loadingState.onNext(stops.isNotEmpty())
        } catch (ex: RuntimeException) {
            val sourceClass = ClassResolver.resolve(this)
            val level = LogLevel.ERROR
            if (Logger2.isLoggable(level)) {
                val stackTrace = AppHelpers.currentStackTrace("stackTrace")
                // frame whose method name and line number are reported
                val element = when {
                    stackTrace.isEmpty() -> null
                    // With four or fewer frames the last one is used: a trace of size 3 reports
                    // index 2, and a trace of size 10 reports index 4.
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                val message = "=== Unable to draw route markers -> $ex"
                Logger2.log(
                    LogMessage(
                        message,
                        level,
                        Date(),
                        Thread.currentThread().id,
                        Thread.currentThread().name,
                        null,
                        null,
                        sourceClass,
                        element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1
                    )
                )
            }
        }
    }
}
