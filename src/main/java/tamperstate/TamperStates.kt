package tamperstate

import app.codec.TamperReason

/** The tamper states under the names the tamper manager uses. */
typealias OK = TamperReason.NONE
typealias SuspectState = TamperReason.SUSPECTED
typealias TamperedState = TamperReason.DETECTED
typealias UnknownState = TamperReason.UNKNOWN
