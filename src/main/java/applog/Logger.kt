package applog

/** Logger2 under the name its first-commit importers use. */
typealias Logger = app.logging2.Logger2
