package app.codec

/**
 * The tamper state that the security checks give a device: no tampering, a clock drift near the
 * permitted limit, tampering detected, or unknown (the clock was wound back before the last drift,
 * so the state waits for the next check).
 */
sealed class TamperReason {
    object NONE : TamperReason()
    object SUSPECTED : TamperReason()
    object DETECTED : TamperReason()
    object UNKNOWN : TamperReason()
}

/** The type that [co.zenbevo.android.lib.security.model.TamperStateModel] holds. */
typealias TamperState = TamperReason
