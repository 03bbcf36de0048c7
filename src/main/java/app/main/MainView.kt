package app.main

/** Marker under the name its first-commit importers use. */
typealias MainView = app.main.Marker
