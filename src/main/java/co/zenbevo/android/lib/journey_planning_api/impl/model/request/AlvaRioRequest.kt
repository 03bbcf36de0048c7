/*
 * Holds one journey-planning request between two nodes, which can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only origin and destination are required; the rest default to no time, Unset prioritization and
 * an empty modes list.
 */
@Serializable
@Parcelize
public data class AlvaRioRequest(
    public val origin: AlvaRioRequestNode,
    public val destination: AlvaRioRequestNode,
    public val journeyTime: AlvaRioRequestTime? = null,
    public val planningPrioritization: AlvaRioPrioritization = AlvaRioPrioritization.Unset,
    public val modes: List<String> = emptyList(),
) : Parcelable
