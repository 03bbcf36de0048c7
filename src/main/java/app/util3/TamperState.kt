package app.util3

/** TamperState under the name its importers use. */
typealias TamperState = app.codec.TamperState
