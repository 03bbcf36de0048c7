package app.journey.filters

/**
 * What the mode filters sheet shows: the filters in config order, the chosen prioritisation and
 * whether the prioritisation choice is offered at all.
 */
data class ModeFiltersViewState(
    val filters: List<FilterItem>,
    val prioritisation: MapRenderer?,
    val prioritisationEnabled: Boolean,
)

/** What the mode filters sheet reports back to [JourneyFiltersViewModel.onEvent]. */
sealed interface ModeFiltersEvent {
    data class FilterToggled(val item: FilterItem) : ModeFiltersEvent
    data class PrioritisationSelected(val item: MapRenderer?) : ModeFiltersEvent
    /** The sheet's Done button: the edits are saved (the sheet then closes). */
    data object Done : ModeFiltersEvent
}
