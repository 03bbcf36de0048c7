/*
 * Draws one map layers section's check rows in Compose, reading ViewState without changing it. The
 * stops branch takes each stop type's icon and label from the companion tables; the custom
 * locations branch loads icons through the provider and finds labels by resource name. Each row's
 * check change passes out a copy of its filter with the new enabled flag, so the sheet only
 * changes once the caller writes back new state.
 */
package app.dispatch4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import app.callbacks.ContentSlot
import app.favourites.TransitLayer
import app.map.StopFilter
import app.util2.SettingsComposables
import app.util2.getString
import app.viewmodels.ViewState
import icons.IconProvider
import travel.nornerio.app.R
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import travel.ticketless.app.usecase.transitFilters.TransitStopFilterType

/**
 * The map layers sheet's filter sections; [kind] picks the section.
 * - 0, the stops section: while the map filters show ([ViewState.showMapFilters]), one row per
 *   kind of stop ([ViewState.transitFilterPreferences]) that hands the flipped [StopFilter] to
 *   [callback]; otherwise one row that turns the whole transit layer on or off through [data]
 *   (the layer preference setter).
 * - 1, the custom locations section: one row per category
 *   ([ViewState.customLocationFilterPreferences]) with its icon from [data] (the icon provider)
 *   and its label named by the category; the flipped filter goes to [callback]. A category
 *   whose icon or label can't be found gets no row.
 */
class LayerOptionsContent(
    val state: ViewState,
    val data: Any?,
    val callback: Any?,
    val kind: Int,
) : ContentSlot {

    @Composable
    override fun invoke(scope: Any) {
        // Kind 0 is the stops section; every other kind, not just 1, draws the custom locations
        // section.
        when (kind) {
            0 -> {
                if (state.showMapFilters) {
                    @Suppress("UNCHECKED_CAST")
                    val onFilterChanged = callback as (StopFilter) -> Unit
                    // filterIsInstance drops any preference that is not a StopFilter, so a mixed
                    // list shows only stop rows.
                    for (filter in state.transitFilterPreferences.filterIsInstance<StopFilter>()) {
                        // Each row's lambda captures its own filter, so unchecking the Rail row
                        // hands on a Rail StopFilter with enabled false while the shown filter
                        // stays unchanged.
                        SettingsComposables.showIconCheckboxRow(
                            drawablePainter = painterResource(iconOf(filter.type).iconRes),
                            label = getString(labelOf(filter.type)),
                            checked = filter.enabled,
                            onCheckChange = { enabled -> onFilterChanged(filter.copy(enabled = enabled)) },
                        )
                    }
                } else {
                    // data is called with the TransitLayer key and the new flag, for example
                    // (TransitLayer, false) when the row is unchecked; checked follows
                    // transitStopsEnabled.
                    @Suppress("UNCHECKED_CAST")
                    val onPreferenceChanged = data as (Any?, Any?) -> Any?
                    SettingsComposables.showIconCheckboxRow(
                        drawablePainter = painterResource(2131231183),
                        label = getString(2132017515),
                        checked = state.transitStopsEnabled,
                        onCheckChange = { enabled -> onPreferenceChanged(TransitLayer, enabled) },
                    )
                }
            }
            else -> {
                // data must be an IconProvider here; any other value throws ClassCastException
                // during composition.
                val icons = data as IconProvider
                @Suppress("UNCHECKED_CAST")
                val onFilterChanged = callback as (CustomLocationFiltersUseCase.Filter) -> Unit
                val context = LocalContext.current
                for (filter in state.customLocationFilterPreferences.filterIsInstance<CustomLocationFiltersUseCase.Filter>()) {
                    val category = filter.category
                    // remember keyed on iconKey converts the drawable once per key across
                    // recompositions; a null result is kept too, so a missing icon is not retried
                    // until the key changes.
                    val icon = remember(category.iconKey) {
                        icons.loadDrawable(category.iconKey)?.toBitmap()?.asImageBitmap()?.let { BitmapPainter(it) }
                    }
                    // getIdentifier looks the label up by name at runtime and returns 0 when no
                    // string resource has that name.
                    val label = context.resources.getIdentifier(category.nameStringIdentifier, "string", context.packageName)
                    // A null icon or a zero label id skips the category, so the section may show
                    // fewer rows than there are filters.
                    if (icon != null && label != 0) {
                        SettingsComposables.showIconCheckboxRow(
                            drawablePainter = icon,
                            label = getString(label),
                            checked = filter.enabled,
                            onCheckChange = { enabled -> onFilterChanged(filter.copy(enabled = enabled)) },
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * This when covers every stop filter type with no else, so a new type will not compile
         * until it gets an icon; Bus and Coach share the bus icon.
         */
        fun iconOf(type: TransitStopFilterType): TicketlessTransitIcon = when (type) {
            TransitStopFilterType.Bus, TransitStopFilterType.Coach -> TicketlessTransitIcon.Bus
            TransitStopFilterType.Rail -> TicketlessTransitIcon.Rail
            TransitStopFilterType.Tram -> TicketlessTransitIcon.Tram
            TransitStopFilterType.Subway -> TicketlessTransitIcon.Subway
            TransitStopFilterType.Ferry -> TicketlessTransitIcon.Ferry
            TransitStopFilterType.CableCar -> TicketlessTransitIcon.CableCar
            TransitStopFilterType.Gondola -> TicketlessTransitIcon.Gondola
            TransitStopFilterType.Funicular -> TicketlessTransitIcon.Funicular
            TransitStopFilterType.Air -> TicketlessTransitIcon.Air
            TransitStopFilterType.CycleHired -> TicketlessTransitIcon.CycleHired
        }

        /**
         * Unlike iconOf, every type has its own label, so the Bus and Coach rows look alike but
         * read differently.
         */
        fun labelOf(type: TransitStopFilterType): Int = when (type) {
            TransitStopFilterType.Bus -> R.string.map_filter_bus
            TransitStopFilterType.Coach -> R.string.map_filter_coach
            TransitStopFilterType.Rail -> R.string.map_filter_rail
            TransitStopFilterType.Tram -> R.string.map_filter_tram
            TransitStopFilterType.Subway -> R.string.map_filter_subway
            TransitStopFilterType.Ferry -> R.string.map_filter_ferry
            TransitStopFilterType.CableCar -> R.string.map_filter_cable_car
            TransitStopFilterType.Gondola -> R.string.map_filter_gondola
            TransitStopFilterType.Funicular -> R.string.map_filter_funicular
            TransitStopFilterType.Air -> R.string.map_filter_air
            TransitStopFilterType.CycleHired -> R.string.map_filter_cycle_hire
        }
    }
}
