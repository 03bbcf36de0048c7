/*
 * Describes one endpoint of a journey-planning request, which can be serialized and Parcelable.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model.request

import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Location is the only required field; journeyNodeId and name stay null when not given.
 */
@Serializable
@Parcelize
public data class AlvaRioRequestNode(
    public val journeyNodeId: String? = null,
    public val name: String? = null,
    public val location: LocationModel
) : Parcelable
