package icons

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import app.api.ReservationApi
import app.util3.ColorUtils
import app.util3.MarkerStyle
import app.util3.getDensityStyle
import app.util3.getTransitIcon
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import styles.DensityStyle
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

// The transit stops layer's helpers for drawing its markers.

/** The marker density style of a stop's icon density (compact for high-density stops). */
val StopDensity?.densityStyle: DensityStyle
    get() = getDensityStyle()

/** This "#RRGGBB" / "#AARRGGBB" colour as an int, or null when it does not parse. */
@ColorInt
fun String.colorToIntOrNull(): Int? = ColorUtils.parseColorOrNull(this)

/** The transit icon of this stop type. */
fun TransitStopType.toTicketlessTransitIcon(): TicketlessTransitIcon = getTransitIcon(this)

/** A stop marker without a badge (see [ReservationApi.createMarker]). */
fun ReservationApi.createMarkerBitmap(
    iconKey: String?,
    label: String?,
    @ColorInt tint: Int,
    icon: TicketlessTransitIcon,
    density: DensityStyle,
    style: MarkerStyle,
): Bitmap = createMarker(iconKey, label, tint, icon, density, style, null)
