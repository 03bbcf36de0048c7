package travel.ticketless.app.ui.icons

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import travel.ticketless.app.R

/** How full a vehicle is predicted to be, with the icon, colours and words that show it. */
enum class TicketlessOccupancyLevel(
    @DrawableRes val iconRes: Int,
    @AttrRes val tintAttr: Int,
    @ColorRes val colorRes: Int,
    @StringRes val labelRes: Int
) {
    Low(R.drawable.ic_ticketless_occupancy_low, android.R.attr.colorPrimary, R.color.ticketless_occupancy_low, R.string.ticketless_occupancy_low),
    Medium(R.drawable.ic_ticketless_occupancy_medium, android.R.attr.colorAccent, R.color.ticketless_occupancy_medium, R.string.ticketless_occupancy_medium),
    High(R.drawable.ic_ticketless_occupancy_high, android.R.attr.colorError, R.color.ticketless_occupancy_high, R.string.ticketless_occupancy_high);

    @get:StringRes
    val contentDescriptionRes: Int get() = labelRes

    @get:StringRes
    val descriptionRes: Int get() = labelRes

    companion object {
        /** Levels by ordinal, as the widget stores them. */
        val byOrdinal: Map<Int, TicketlessOccupancyLevel> = entries.associateBy { it.ordinal }
    }
}
