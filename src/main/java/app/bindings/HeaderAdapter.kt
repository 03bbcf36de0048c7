package app.bindings

/** The nearby-vehicles list's actions (a tapped vehicle is tracked on the map): the main screen's host. */
typealias HeaderAdapter = app.main.MainHost
