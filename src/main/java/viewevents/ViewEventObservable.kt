package viewevents

/** ViewEventObservable under the name its importers use. */
typealias ViewEventObservable = app.ui.events.ViewEventObservable
