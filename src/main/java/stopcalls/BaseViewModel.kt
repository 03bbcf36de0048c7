package stopcalls

/** BaseViewModel under the name its importers use. */
typealias BaseViewModel = app.stopcalls.BaseViewModel
