/*
 * Checks a fetched stop list and fails when any stop lacks an icon key; otherwise it returns the
 * same list unchanged. It is used as an RxJava map step, so the thrown exception becomes the
 * stream's error. The message counts the stops without an icon, names some of them by primary code
 * and describes the search area as a bounding box or a radius.
 */
package co.zenbevo.android.lib.transit_api.impl

import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Function
import stops.BoundingBox
import stops.RadiusSearch
import stops.SearchArea

/**
 * A check to make sure all returned stops have an icon.
 */
class NoIconStopCheck(val area: SearchArea) : Function<TransitStopListModel, TransitStopListModel> {

    override fun apply(model: TransitStopListModel): TransitStopListModel {
        val stops = model.stops
        // A null icon and an icon with a null key both count as missing.
        val missingIcons = stops.filter { it.icon?.iconKey == null }
        if (!missingIcons.isEmpty()) {
            throw IllegalStateException(
                buildString {
                    append("${missingIcons.size} of ${stops.size} returned stops have no icon.").append('\n')

                    // take(5) limits the listed codes to five. For example, with 12 stops missing
                    // icons, only the first five are named.
                    val stopIds = missingIcons.take(5).joinToString(",", transform = TransitStopIdSelector)
                    append("Example stops=$stopIds").append('\n')

                    when (area) {
                        is BoundingBox -> append("Bounding box: ${area.minLatitude},${area.minLongitude},${area.maxLatitude},${area.maxLongitude}").append('\n')
                        is RadiusSearch -> append("Radius: ${area.latitude},${area.longitude},${area.radius}m").append('\n')
                    }
                }
            )
        }

        return model
    }
}
