package app.security.clockdrift

import java.time.ZonedDateTime

data class ScanData(val ticketId: String, val ticketTag: String, val date: ZonedDateTime) {

    // Scans are compared by ticket id and tag only; the date is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ScanData
        return ticketId == other.ticketId && ticketTag == other.ticketTag
    }

    /**
     * Uses only ticketId and ticketTag, matching equals, so scans differing only in date collapse
     * in sets and map keys.
     */
    override fun hashCode(): Int {
        return ticketId.hashCode() * 31 + ticketTag.hashCode()
    }

    companion object
}
