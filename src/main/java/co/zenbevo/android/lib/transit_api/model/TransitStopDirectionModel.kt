package co.zenbevo.android.lib.transit_api.model

import kotlinx.serialization.Serializable

/** The direction an arrival's vehicle travels on its route, as the API names it. */
@Serializable
enum class TransitStopDirectionModel {
    Inbound,
    Outbound,
}
