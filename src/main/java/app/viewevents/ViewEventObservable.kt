package app.viewevents

/** ViewEventObservable under the name its first-commit importers use. */
typealias ViewEventObservable = app.ui.events.ViewEventObservable
