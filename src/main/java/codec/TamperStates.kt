package codec

/** The tamper states under the names their first-commit importers use. */
typealias TamperDetected = app.codec.TamperReason.DETECTED
typealias TamperSuspected = app.codec.TamperReason.SUSPECTED
