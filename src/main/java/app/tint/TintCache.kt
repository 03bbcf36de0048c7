package app.tint

/** TintSettings under the name its importers use. */
typealias TintCache = app.tint.TintSettings
