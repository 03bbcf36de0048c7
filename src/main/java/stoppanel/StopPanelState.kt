package stoppanel

import android.graphics.drawable.Drawable
import java.time.ZonedDateTime

/** What the stop panel's header shows. */
data class StopPanelState(
    val stopId: String,
    val icon: Drawable,
    val title: String,
    val isSaved: Boolean,
    val distanceText: String?,
    val walkingText: String?,
    val showLinks: Boolean,
    val items: List<Any>,
    val linksExpanded: Boolean,
    val description: String?,
    val extraInfo: Boolean,
    val time: ZonedDateTime?,
)
