package app.tint

/** TintSettings under the name its first-commit importers use. */
typealias TintCache = app.tint.TintSettings
