package app.codec

/**
 * The tamper state that the security checks give a device: no tampering, a clock drift near the
 * permitted limit, tampering detected, or the device locked.
 */
sealed class TamperReason {
    object NONE : TamperReason()
    object SUSPECTED : TamperReason()
    object DETECTED : TamperReason()
    object LOCKED : TamperReason()
}

/** The type that [co.zenbevo.android.lib.security.model.TamperStateModel] holds. */
typealias TamperState = TamperReason
