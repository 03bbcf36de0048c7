/*
 * Draws a route's encoded polyline once the map is ready. The string is decoded off the main
 * thread and becomes a non-clickable line in the route colour, with orDefault supplying the colour
 * when routeColor is missing. The line is 10 dp wide, has round joints and caps, and is added to
 * the map. If map is still null after readiness, nothing is drawn and nothing is logged. A
 * RuntimeException is logged at ERROR with the same frame-picking rule as the stop path, and is
 * not rethrown.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import android.util.TypedValue
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import app.debug.AppHelpers
import app.util3.ClassResolver
import java.util.Date
import kotlinx.coroutines.coroutineScope
import app.logging2.LogMessage
import app.logging2.Logger2
import maputils.orDefault

internal suspend fun GoogleMapRouteManager.showRoutePolyline(
    encodedPolyline: String,
    routeColor: Int?
) {
    coroutineScope {
        mapReady.await()
        try {
            // mapReady completing does not guarantee a map instance, so a null map ends the block
            // quietly.
            val map = map ?: return@coroutineScope
            //decode the polyline on a background thread
            val points = decodePolyline(encodedPolyline)
            val polylineOptions = PolylineOptions().apply {
                addAll(points)
                clickable(false)
                color(orDefault(context, routeColor))
                // applyDimension converts 10 dp to pixels using the display density. For example,
                // density 3.0 gives a 30 px line.
                width(context.resources.displayMetrics.run {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        this
                    )
                })
                jointType(JointType.ROUND)
                startCap(RoundCap())
                endCap(RoundCap())
            }
            // Each call adds another polyline. Nothing here removes lines drawn earlier.
            map.addPolyline(polylineOptions)
        } catch (ex: RuntimeException) {
            val sourceClass = ClassResolver.resolve(this)
            val level = LogLevel.ERROR
            if (Logger2.isLoggable(level)) {
                val stackTrace = AppHelpers.currentStackTrace("stackTrace")
                // frame whose method name and line number are reported
                val element = when {
                    stackTrace.isEmpty() -> null
                    // Example: a trace of 4 frames reports index 3, and a trace of 5 frames
                    // reports index 4.
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                val message = "=== Unable to draw route polyline -> $ex"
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
