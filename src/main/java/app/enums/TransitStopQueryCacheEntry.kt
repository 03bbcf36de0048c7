/*
 * Pairs a custom location query with a zoned timestamp for TransitStopCodec's query mode.
 */
package app.enums

import app.location.CustomLocationQuery
import java.time.ZonedDateTime

data class TransitStopQueryCacheEntry(
    val query: CustomLocationQuery,
    val timestamp: ZonedDateTime,
)
