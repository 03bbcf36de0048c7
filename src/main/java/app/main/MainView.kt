package app.main

/** Marker under the name its importers use. */
typealias MainView = app.main.Marker
