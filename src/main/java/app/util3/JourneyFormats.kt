package app.util3

import android.content.Context
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel

/** The journey formatting helpers as the results rows call them. */
object JourneyFormatUtils {
    /** The icon of [mode]'s transport type. */
    @JvmStatic
    fun toTransitIcon(mode: JourneyModeModel): Int = mode.type.toTransitIcon().iconRes

    /** The icon of [mode]'s transport type, as a leg's caption shows it. */
    @JvmStatic
    fun getModeSortOrder(mode: JourneyModeModel): Int = toTransitIcon(mode)

    /** How long [segment] takes, in minutes at least one. */
    @JvmStatic
    fun formatDuration(segment: app.journey.JourneySegment, context: Context): String = segment.formatDuration(context)

    /** One "duration name" line per step of [model]. */
    @JvmStatic
    fun formatJourneySteps(model: JourneyModel, context: Context): String = model.formatJourneySteps(context)
}
