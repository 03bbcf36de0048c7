package checkin

import co.zenbevo.android.lib.location.GPSLocationModel

/** A check-in or check-out: the token and tag it came with, where it happened and its metadata. */
sealed class CheckEvent {
    abstract val token: String?
    abstract val tag: String?
    abstract val location: GPSLocationModel?
    abstract val metadata: Map<*, *>

    /** The same event with [metadata] in place of its own. */
    abstract fun withMetadata(metadata: Map<*, *>): CheckEvent
}
