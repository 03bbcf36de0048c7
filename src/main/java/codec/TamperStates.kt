package codec

/** The tamper states under the names their importers use. */
typealias TamperDetected = app.codec.TamperReason.DETECTED
typealias TamperSuspected = app.codec.TamperReason.SUSPECTED
