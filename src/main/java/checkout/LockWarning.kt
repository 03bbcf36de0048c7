package checkout

/** The purchase's device-lock warning ([DeviceLockWarning]) under the name the purchase bar's observer uses. */
typealias LockWarning = DeviceLockWarning
