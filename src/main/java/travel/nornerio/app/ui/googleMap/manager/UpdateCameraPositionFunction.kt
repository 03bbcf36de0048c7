/*
 * Moves the camera to frame the given stops. The bounds and padding are computed on the Default
 * dispatcher, and the animation starts on the main thread.
 */
package travel.nornerio.app.ui.googleMap.manager

import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import android.util.TypedValue
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoogleMapRouteManager.updateCameraPosition(stops: List<TransitStopModel>) =
    withContext(Dispatchers.Default) {
        // Example: stops at (59.9, 10.7) and (60.4, 5.3) give bounds from (59.9, 5.3) to (60.4,
        // 10.7).
        val latitudes = stops.map { it.location.latitude }
        val longitudes = stops.map { it.location.longitude }
        // 32 dp converted to pixels. At density 2.625 this is 84.0 px, which roundToInt later
        // turns into 84.
        val padding = context.resources.displayMetrics.run {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                this
            )
        }

        // without stops the bounds span the whole world
        val bounds = LatLngBounds(
            LatLng(
                latitudes.minOrNull() ?: -90.0,
                longitudes.minOrNull() ?: -180.0
            ),
            LatLng(
                latitudes.maxOrNull() ?: 90.0,
                longitudes.maxOrNull() ?: 180.0
            )
        )

        withContext(Dispatchers.Main) {
            // GoogleMap must be used on the main thread, hence the switch. A null map skips the
            // animation.
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding.roundToInt()))
        }
    }
