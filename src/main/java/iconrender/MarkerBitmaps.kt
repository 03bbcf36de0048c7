package iconrender

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import app.api.ReservationApi
import app.util3.MarkerStyle
import styles.DensityStyle
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** The custom locations layer's marker bitmaps. */
object MarkerBitmaps {
    /**
     * A round marker in [size] whose body is [color], showing [label] (when given) or else the
     * downloaded icon [iconKey] or the built-in [icon].
     */
    fun create(
        factory: ReservationApi,
        label: String?,
        iconKey: String?,
        @ColorInt color: Int,
        icon: TicketlessTransitIcon,
        density: DensityStyle,
        size: MarkerStyle,
    ): Bitmap = factory.createMarker(iconKey, label, color, icon, density, size, null)
}
