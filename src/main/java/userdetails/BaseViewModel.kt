package userdetails

/** BaseViewModel under the name its importers use. */
typealias BaseViewModel = app.userdetails.ui.BaseViewModel
