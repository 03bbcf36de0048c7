package pelmetor

/** The travel token type list's view model (TravelTokenTypeListView) under the name its restart lambda uses. */
typealias TokenTypeListViewModel = app.callbacks.PelmeTorViewModel

/** The travel token type list's coordinator under the name its restart lambda uses. */
typealias TokenTypeListCoordinator = app.callbacks.PelmeTorCoordinator
