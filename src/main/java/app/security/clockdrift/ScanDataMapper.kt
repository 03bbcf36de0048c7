/*
 * Converts a list of ScanData to a map under the key "list" and back, as version 0 of a
 * Descriptor/Resolver pair. Dates are written as ISO offset strings. On reading, any entry with a
 * missing id, tag or date makes the whole result null.
 */
package app.security.clockdrift

import codec2.Descriptor
import codec2.Resolver
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object ScanDataMapper : Descriptor, Resolver {

    override fun getVersion(): Int = 0

    override fun toMap(data: Any): Map<String, Any?> {
        return mapOf(
            "list" to (data as List<ScanData>).map {
                mapOf(
                    "ticket_id" to it.ticketId,
                    "ticket_tag" to it.ticketTag,
                    "date" to it.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                )
            }
        )
    }

    /**
     * Any version other than 0, or a "list" value that is not a list, yields null. A bare return
     * null inside map returns from resolve itself.
     */
    override fun resolve(data: Map<*, *>, version: Int): List<ScanData>? {
        return when(version) {
            0 -> {
                val list = data["list"] as? List<Map<*, *>>

                list?.map { map ->
                    ScanData(
                        (map["ticket_id"] ?: return null).toString(),
                        (map["ticket_tag"] ?: return null).toString(),
                        (map["date"]?.toString())?.let {
                            try {
                                ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                            } catch (error: DateTimeParseException) {
                                // This is the fallback for text without an offset, read as a local
                                // date-time in the device's default zone. Text that fails this
                                // parse as well throws DateTimeParseException out of resolve.
                                return@let LocalDateTime.parse(it).atZone(ZoneId.systemDefault())
                            }
                        } ?: return null
                    )
                }
            }
            else -> null
        }
    }
}
