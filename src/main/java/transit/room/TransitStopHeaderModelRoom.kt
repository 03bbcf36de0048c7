/*
 * Bundles a stop header: an optional description and custom links, plus a required grouping
 * scheme.
 */
package transit.room

import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.room.TransitStopCustomLinkModelRoom

data class TransitStopHeaderModelRoom(
    val description: String?,
    val groupingScheme: TransitGroupingSchemeModel,
    val customLinks: List<TransitStopCustomLinkModelRoom>?
)
