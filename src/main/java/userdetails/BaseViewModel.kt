package userdetails

/** BaseViewModel under the name its first-commit importers use. */
typealias BaseViewModel = app.userdetails.ui.BaseViewModel
