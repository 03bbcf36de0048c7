package helpers

import java.util.UUID

/** The clock-drift warning last shown, so a repeated tamper state shows it only once. */
object TamperWarnings {
    /** The identifier of the tamper state whose warning was shown last; null before any. */
    var lastWarningId: UUID? = null
}
