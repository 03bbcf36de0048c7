package app.results

/** ActivityResultHandler under the name its first-commit importers use. */
typealias ActivityResultHandler = app.ads.contracts.ActivityResultHandler
