package app.util3

import android.content.Context
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel

/** The journey formatting helpers as the results rows call them. */
object JourneyFormatUtils {
    /** The icon of [mode]'s transport type. */
    @JvmStatic
    fun toTransitIcon(mode: JourneyModeModel): Int = mode.type.toTransitIcon().iconRes

    /** One "duration name" line per step of [model]. */
    @JvmStatic
    fun formatJourneySteps(model: JourneyModel, context: Context): String = model.formatJourneySteps(context)
}
