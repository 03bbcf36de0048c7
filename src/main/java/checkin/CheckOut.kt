/*
 * Holds one check-out event: optional token, tag and GPS location, plus a metadata map.
 */
package checkin

import co.zenbevo.android.lib.location.GPSLocationModel

data class CheckOut(
    override val token: String?,
    override val tag: String?,
    override val location: GPSLocationModel?,
    override val metadata: Map<*, *>
) : CheckEvent() {
    /**
     * Returns a new CheckOut with every other field kept as is.
     */
    override fun withMetadata(metadata: Map<*, *>): CheckEvent = copy(metadata = metadata)
}
