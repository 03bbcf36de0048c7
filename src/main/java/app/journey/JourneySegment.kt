/*
 * Holds one leg of a journey: its times, its end nodes, its mode, display text, distance,
 * polyline, disruptions, links and calling points. Being a data class, it compares equal to
 * another segment only when all fourteen properties match.
 */
package app.journey

import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyDisruptionModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyCallingPointModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import java.time.ZonedDateTime

/**
 * colorHexCode, label, summary, displayDisruption, customLinks and callingPoints may be null.
 * disruptions is always a list, though it may be empty.
 */
data class JourneySegment(
        val arrivalTime: ZonedDateTime,
        val departureTime: ZonedDateTime,
        val start: JourneyNodeModel,
        val end: JourneyNodeModel,
        val mode: JourneyModeModel,
        val colorHexCode: String?,
        val label: String?,
        val distance: Double,
        val polyline: String,
        val summary: String?,
        val disruptions: List<JourneyDisruptionModel>,
        val displayDisruption: JourneyDisruptionModel?,
        val customLinks: List<CustomLinkModel>?,
        val callingPoints: List<JourneyCallingPointModel>?
)
