package selection

/** StopListItem under the name its importers use. */
typealias StopSelection = app.infopanel.StopListItem
