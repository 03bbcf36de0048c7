package app.security

/** The tamper state that blocks the reservations tab: tampering detected (TamperReason.DETECTED). */
typealias TamperedState = app.codec.TamperReason.DETECTED
