package markerstyles

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import app.api.ReservationApi
import app.util3.MarkerStyle
import markericons.PinMarkerShape
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * A [shape] marker in [style] whose body is [tint], with a white icon: the downloaded icon [iconKey]
 * when given and known, else the built-in [icon]; a [label] is drawn instead of the icon.
 * [PinMarkerShape] is the only shape; [style] says whether it draws as a pin or a dot.
 */
fun createTintedMarker(
    factory: ReservationApi,
    iconKey: String?,
    label: String?,
    @ColorInt tint: Int,
    icon: TicketlessTransitIcon,
    shape: PinMarkerShape,
    style: MarkerStyle,
): Bitmap {
    val drawable = iconKey?.let { factory.loadDrawable(it) } ?: factory.iconDrawable(icon)
    return factory.drawMarker(drawable, label, tint, Color.WHITE, style.sizeDp, style.detailed, true, null)
}
