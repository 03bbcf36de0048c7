package search

// The search screen's view states and actions under the names the search fragment uses them by: the
// states of app.search.state (the view model's stateLiveData holds any of them) and its actions.

/** What the search screen's stateLiveData holds. */
typealias SearchViewState = Any?

/** A search is running. */
typealias Searching = app.search.state.LoadingState

/** A place is being looked up (a search running). */
typealias Geocoding = app.search.state.LoadingState

/** The results are being updated (a search running). */
typealias UpdateResult = app.search.state.LoadingState

/** The search failed. */
typealias SearchError = app.search.state.ErrorState

/** What the user does on the search screen, as the view model's actionSubject takes it. */
typealias UIAction = app.search.state.ComponentState

/** The search bar was tapped: the search opens from [location], with the device location [isLocationEnabled] or not. */
data class SearchSelected(
    val location: co.zenbevo.android.lib.location.LocationModel?,
    val isLocationEnabled: Boolean,
) : app.search.state.ComponentState()

/** The search bar lost its focus. */
object SearchDeselected : app.search.state.ComponentState() {
    override fun toString(): String = "SearchDeselected"
}

/** A search bar event the view model does not act on. */
object ActionUnknown : app.search.state.ComponentState() {
    override fun toString(): String = "ActionUnknown"
}
