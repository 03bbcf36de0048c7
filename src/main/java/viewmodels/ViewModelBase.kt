package viewmodels

/** The one-time screen registry the wallet screen is given (its wallet module definition resolves ScreenRegistry there). */
typealias ViewModelBase = app.navigation2.ScreenRegistry
