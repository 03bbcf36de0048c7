package app.codec

/** The tamper states the ticket screen closes on, under the names it reads them by. */
typealias TamperDetected = TamperReason.DETECTED

/** A device whose tampering was detected and whose tickets stay locked (no separate locked state is kept: the detected one). */
typealias TamperLocked = TamperReason.DETECTED
