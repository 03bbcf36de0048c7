package app.search.action

/** Actions the main screen pushes into the search view model's action stream. */
sealed interface SearchViewAction {
    /** Empties the query and the results. */
    object ClearSearch : SearchViewAction
}
