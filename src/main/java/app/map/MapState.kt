package app.map

/** What the map tab asks of the main screen's host, under the name the MainActivity scope registers. */
typealias MapState = app.main.MainHost
