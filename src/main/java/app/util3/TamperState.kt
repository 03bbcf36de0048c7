package app.util3

/** TamperState under the name its first-commit importers use. */
typealias TamperState = app.codec.TamperState
