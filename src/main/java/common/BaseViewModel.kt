package common

/** BaseViewModel under the name its first-commit importers use. */
typealias BaseViewModel = app.stopcalls.BaseViewModel
