package app.format

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalAmenitiesModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalAttributionModel

/**
 * How the arrivals rows join a list into text, by kind: 8, an attribution by its label; 14 and 17,
 * an amenity by its character.
 */
class JoinFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = when (kind) {
        8 -> (item as TransitStopArrivalAttributionModel).label
        else -> (item as TransitStopArrivalAmenitiesModel).characterCode
    }
}
