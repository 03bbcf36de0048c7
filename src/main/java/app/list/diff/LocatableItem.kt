package app.list.diff

import app.search.state.ComponentEvents

/**
 * A row event of the locatable list: the row's model wrapped by its kind. The search screens'
 * handlers take the list's events as ComponentEvents (SearchResultsHandler, SearchHistoryHandler).
 */
abstract class LocatableItem : ComponentEvents
