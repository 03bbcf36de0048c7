package app.actions

/** ActivityResultHandler under the name its importers use. */
typealias ActivityResultHandler = app.ads.contracts.ActivityResultHandler
