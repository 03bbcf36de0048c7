package functions

import android.location.Location
import app.format.DistanceFormatBase
import app.list.diff.EditSavedPlacesButtonItem
import app.list.diff.FavouriteModelItem
import app.resource.LoadingState
import app.resource.Success
import app.util2.KoinGlobals
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.ui.distance.DistanceFormatter
import io.reactivex.rxjava3.functions.Function4
import java.util.Optional
import results.FavouriteRows
import results.LoadResult

/**
 * Combines four latest values, the combination chosen by [kind]. Kind 14 (the saved-stops view
 * model): the favourites, whether a sync is loading, the device location and the hybrid-units
 * switch become the list's rows, each favourite with its distance from the device when the
 * location is known.
 */
class CombinedFunction(val kind: Int, val target: Any?) : Function4<Any, Any, Any, Any, Any> {

    override fun apply(first: Any, second: Any, third: Any, fourth: Any): Any = when (kind) {
        14 -> {
            val favourites = (first as List<*>).filterIsInstance<FavouriteItemModel>()
            val loading = second as Boolean
            val location = (third as Optional<*>).orElse(null) as GPSLocationModel?
            val hybridUnits = fourth as Boolean
            val stops = favourites.map { FavouriteModelItem(it, distanceText(location, it, hybridUnits)) }
            // Saved stops end with the button that opens their management.
            val rows = FavouriteRows(if (stops.isEmpty()) stops else stops + EditSavedPlacesButtonItem("edit_saved_places"))
            val result: LoadResult = if (loading) LoadingState(rows) else Success(rows)
            result
        }
        else -> throw IllegalStateException("CombinedFunction kind $kind")
    }

    /** The distance from [location] to the favourite, in metric unless hybrid units are on. */
    private fun distanceText(location: GPSLocationModel?, favourite: FavouriteItemModel, hybridUnits: Boolean): String? {
        location ?: return null
        val results = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, favourite.location.latitude, favourite.location.longitude, results)
        val formatter = KoinGlobals.getKoin().get<DistanceFormatBase>()
        return DistanceFormatter.formatDistance(formatter, results[0], !hybridUnits)
    }
}
