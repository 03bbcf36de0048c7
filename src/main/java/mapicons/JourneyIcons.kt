package mapicons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import app.api.ReservationApi
import app.util3.ColorUtils
import styles.DensityStyle
import app.util3.toTransitIcon
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeTypeModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import icons.IconProvider
import markericons.MediumMarkerStyle
import markericons.SelectedMarkerStyle
import markers.MarkerVariant
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

// The journey planner map's marker images (GoogleMapJourneyManager).

/** A mode icon's downloaded icon key, under the name the journey layer reads it by. */
val IconModel.name: String? get() = iconKey

/** A mode icon's background colour ("#RRGGBB"), under the name the journey layer reads it by. */
val IconModel.color: String get() = backgroundColorHexCode

/** A mode icon's stop density, under the name the journey layer reads it by. */
val IconModel.density: StopDensity get() = stopDensity

/** The short code a journey stop marker shows: the stop's indicator (guess: "A", "BC"; the layer keeps 3 characters). */
val TransitStopModel.code: String? get() = stopIndicator

/** This "#RRGGBB" / "#AARRGGBB" colour as an int, or null when it does not parse. */
@ColorInt
fun parseColorOrNull(color: String): Int? = ColorUtils.parseColorOrNull(color)

/** The built-in icon of a journey mode. */
fun transitIconFor(type: JourneyModeTypeModel): TicketlessTransitIcon = type.toTransitIcon()

/**
 * A transit leg's boarding stop marker: a [color] circle with the mode's downloaded icon [iconKey]
 * (else [icon]) or the stop's [label], drawn through the map markers' icon cache ([iconProvider]).
 */
fun createStopMarkerBitmap(
    iconProvider: IconProvider,
    iconKey: String?,
    label: String?,
    @ColorInt color: Int,
    icon: TicketlessTransitIcon,
    density: DensityStyle,
    variant: MarkerVariant,
): Bitmap = (iconProvider as ReservationApi).createMarker(
    iconKey, label, color, icon, density,
    if (variant == MarkerVariant.Selected) SelectedMarkerStyle else MediumMarkerStyle, null,
)

/** A stop a transit leg calls at: a small [color] ring with a white centre (larger when [selected]). */
fun createCallingPointBitmap(context: Context, @ColorInt color: Int, selected: Boolean): Bitmap {
    val diameter = context.resources.getDimensionPixelSize(R.dimen.map_journey_calling_point_diameter) * (if (selected) 3 else 2) / 2
    val radius = diameter / 2f
    val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
    canvas.drawCircle(radius, radius, radius / 2f, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE })
    return bitmap
}
