package travel.ticketless.app.ui.adapter.locatable

/**
 * A row kind of the locatable list; viewType is the view type LocatableAdapter creates its holder by.
 * Guess: the dividers are the adapter's two plain rows without clicks (view types 1 and 2).
 */
enum class LocatableItemType(val viewType: Int) {
    GROUP_HEADING(0),
    HISTORY(5),
    SEARCH_MODEL(6),
    FAVOURITE(7),
    TRANSIT_STOP(8),
    VEHICLE(10),
    EDIT_SAVED_PLACES_BUTTON(11),
    DIVIDER_100(1),
    DIVIDER_THICK(2)
}
