package selection

/** ClearEvent (nothing selected) under the name the map's event handler publishes. */
typealias SelectionCleared = app.infopanel.ClearEvent
