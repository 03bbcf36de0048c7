package app.util3

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import styles.CompactDensityStyles
import styles.DefaultDensityStyles
import androidx.compose.ui.text.TextRange
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * Shares the mapping in getTransitIcon, so a stop's icon always matches its transit icon.
 */
@DrawableRes
fun TransitStopModel.getStopIconRes(): Int {
    return getTransitIcon(type).iconRes
}

/** [getStopIconRes] for callers that pass the stop as an argument. */
@DrawableRes
@JvmName("stopIconResOf")
fun getStopIconRes(stop: TransitStopModel): Int = stop.getStopIconRes()

/** [buildStopSubtitle] for callers that pass the stop as an argument. */
@JvmName("stopSubtitleOf")
fun buildStopSubtitle(stop: TransitStopModel, context: Context, baseSubtitle: String?, prefixIdWithHash: Boolean): String? =
    stop.buildStopSubtitle(context, baseSubtitle, prefixIdWithHash)

/**
 * Builds a subtitle for this stop from [baseSubtitle] followed by the list of its distinct
 * routes.
 *
 * If the list of routes is empty then [baseSubtitle] is returned unchanged.
 */
fun TransitStopModel.buildStopSubtitle(
    context: Context,
    baseSubtitle: String?,
    prefixIdWithHash: Boolean
): String? {

    // Routes whose names differ only in case count once, and the result is ordered by route
    // priority.
    val uniqueRoutes = this.routes.distinctRoutes()
    // When there are no routes, baseSubtitle is returned as it is, including null.
    return when {
        baseSubtitle != null && uniqueRoutes.isNotEmpty() -> buildString {
            append(baseSubtitle)
            // Add a separator between the base subtitle and the route list
            append(context.getString(R.string.text_separator))

            // Build the route list subtitle
            append(uniqueRoutes.joinRouteNames(context, prefixIdWithHash))
        }
        baseSubtitle == null && uniqueRoutes.isNotEmpty() -> {
            // Build the route list subtitle on its own
            uniqueRoutes.joinRouteNames(context, prefixIdWithHash)
        }
        else ->
            // Just use the provided base subtitle if it exists or otherwise show no subtitle
            baseSubtitle
    }
}

/**
 * The prefix string is appended once before the whole list, not before each name. An empty list
 * with prefixIdWithHash still yields the prefix on its own.
 */
fun List<TransitStopRouteModel>.joinRouteNames(
    context: Context,
    prefixIdWithHash: Boolean
): String {
    return buildString {
        if (prefixIdWithHash) {
            append(context.getString(R.string.text_reg_8))
        }
        append(
            joinToString(context.getString(R.string.data_route_list_separator)) { route ->
                route.name
            }
        )
    }
}

/**
 * The when is exhaustive with no else, so adding a TransitStopType will not compile until it gets
 * a label here.
 */
@StringRes
fun getStopTypeLabelRes(type: TransitStopType): Int {
    return when (type) {
        TransitStopType.Car -> R.string.data_stop_car
        TransitStopType.Bus -> R.string.data_stop_bus
        TransitStopType.Coach -> R.string.data_stop_express_bus
        TransitStopType.CableCar -> R.string.data_stop_cable_car
        TransitStopType.CycleHired -> R.string.data_stop_cycle_hired
        TransitStopType.CycleOwned -> R.string.data_stop_cycle_owned
        TransitStopType.ElectricVehicle -> R.string.data_stop_electric_vehicle
        TransitStopType.Ferry -> R.string.data_stop_ferry
        TransitStopType.Air -> R.string.data_stop_flight
        TransitStopType.Funicular -> R.string.data_stop_funicular
        TransitStopType.Gondola -> R.string.data_stop_gondola
        TransitStopType.Unset -> R.string.data_stop_local_transit
        TransitStopType.Multiple -> R.string.data_stop_inter_city_bus
        TransitStopType.Rail -> R.string.data_stop_rail
        TransitStopType.Tram -> R.string.data_stop_tram
        TransitStopType.Subway -> R.string.data_stop_subway
        TransitStopType.Walking -> R.string.data_stop_walking
    }
}

/**
 * Returns the icon drawable res for the type of the custom link [model].
 */
@DrawableRes
fun getCustomLinkIconRes(model: CustomLinkModel): Int {
    // Exhaustive over CustomLinkType, so every new link type needs an icon here before the code
    // compiles.
    return when (model.type) {
        CustomLinkType.PURCHASE -> R.drawable.icon_transit_shop
        CustomLinkType.ADD_FUNDS -> R.drawable.icon_cash_add_outlined_24
        CustomLinkType.PARKING -> R.drawable.ic_navigation_parking_24
        CustomLinkType.MICRO_MODAL -> R.drawable.ic_travel_explore_32
        CustomLinkType.RIDE_HAILING -> R.drawable.icon_car_24_dp
        CustomLinkType.PAYMENTS -> R.drawable.icon_account_balance_wallet_outlined_24
        CustomLinkType.SCANNER -> R.drawable.ic_barcode_scanner_32
        CustomLinkType.DEVELOPER_TOOLS -> R.drawable.ic_developer_32
        CustomLinkType.Generic -> R.drawable.ic_link_web
        CustomLinkType.Directions -> R.drawable.ic_link_web
    }
}

/**
 * Returns the transit icon for the stop [type].
 */
fun getTransitIcon(type: TransitStopType): TicketlessTransitIcon {
    // Several types share an icon: Coach uses Bus, and Unset and Multiple both use Transit.
    return when (type) {
        TransitStopType.Tram -> TicketlessTransitIcon.Tram
        TransitStopType.Bus -> TicketlessTransitIcon.Bus
        TransitStopType.Subway -> TicketlessTransitIcon.Subway
        TransitStopType.Ferry -> TicketlessTransitIcon.Ferry
        TransitStopType.CableCar -> TicketlessTransitIcon.CableCar
        TransitStopType.Gondola -> TicketlessTransitIcon.Gondola
        TransitStopType.Funicular -> TicketlessTransitIcon.Funicular
        TransitStopType.Rail -> TicketlessTransitIcon.Rail
        TransitStopType.ElectricVehicle -> TicketlessTransitIcon.ElectricVehicle
        TransitStopType.Car -> TicketlessTransitIcon.Car
        TransitStopType.Walking -> TicketlessTransitIcon.Walking
        TransitStopType.CycleOwned -> TicketlessTransitIcon.CycleOwned
        TransitStopType.CycleHired -> TicketlessTransitIcon.CycleHired
        TransitStopType.Coach -> TicketlessTransitIcon.Bus
        TransitStopType.Unset -> TicketlessTransitIcon.Transit
        TransitStopType.Multiple -> TicketlessTransitIcon.Transit
        TransitStopType.Air -> TicketlessTransitIcon.Air
    }
}

/**
 * A null density and every density other than High (dense stops, compact icons) get the default styles.
 */
fun StopDensity?.getDensityStyle(): ButtonComposable {
    return when (this) {
        StopDensity.High -> CompactDensityStyles
        else -> DefaultDensityStyles
    }
}

/**
 * Adjusts this range for the removal of the text in the [deleted] range.
 */
fun TextRange.adjustTextRange(deleted: TextRange): TextRange {
    // Both ranges are half-open, so a deletion that only touches an edge of this range does not
    // count as overlapping it. For example, 2..8 with 4..6 deleted gives 2..6, and 2..6 with 4..9
    // deleted gives 2..4.
    var start = this.start
    var end = this.end
    if (deleted.start < this.end && this.start < deleted.end) {
        if (deleted.start <= this.start && this.end <= deleted.end) {
            // The deleted range covers this range: collapse at the deleted start.
            start = deleted.start
            end = start
        } else if (this.start <= deleted.start && deleted.end <= this.end) {
            // This range covers the deleted range: shrink it by the deleted length.
            end -= deleted.length
        } else if (start >= deleted.end || deleted.start > start) {
            // The deleted range overlaps the end of this range.
            end = deleted.start
        } else {
            // The deleted range overlaps the start of this range.
            start = deleted.start
            // Example: 4..9 with 2..6 deleted starts at 2 and ends at 9 - 4 = 5.
            end -= deleted.length
        }
    } else if (end > deleted.start) {
        // The deleted range lies before this range: shift it back.
        start -= deleted.length
        // Example: 5..9 with 1..3 deleted becomes 3..7. A deletion that starts at or after this
        // range's end leaves it unchanged.
        end -= deleted.length
    }
    return TextRange(start, end)
}
