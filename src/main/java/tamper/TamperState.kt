package tamper

/** TamperReason under the name its first-commit importers use. */
typealias TamperState = app.codec.TamperReason
