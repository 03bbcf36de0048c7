package selection

/** StopListItem under the name its first-commit importers use. */
typealias StopSelection = app.infopanel.StopListItem
