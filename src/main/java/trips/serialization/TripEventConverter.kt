/*
 * Converts a TripRecord to nested string-keyed maps and back, and reports version 1. toMap turns
 * every number and time into a string and each location into its own map. resolve parses those
 * strings back and also accepts version 0 data. It drops any event with an unknown type or a
 * missing required field instead of failing the whole record. Key names and string formats must
 * match between the two methods.
 */
package trips.serialization

import parsing.NumberParser
import co.zenbevo.android.lib.location.GPSLocationModel
import codec2.Descriptor
import codec2.Resolver
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

internal object TripEventConverter : Descriptor, Resolver {
    override fun getVersion(): Int = 1
    /**
     * Returns null as soon as any of the six keys is absent, so a partial location is discarded as
     * a whole. A malformed timestamp throws from ZonedDateTime.parse instead.
     */
    private fun Map<*, *>.toLocation(): GPSLocationModel? {
        return GPSLocationModel(
            latitude = this["LATITUDE"]?.toString()?.let { NumberParser.parseDouble(it) } ?: return null,
            longitude = this["LONGITUDE"]?.toString()?.let { NumberParser.parseDouble(it) } ?: return null,
            dateTime = this["TIMESTAMP"]?.toString()?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) } ?: return null,
            accuracy = this["ACCURACY"]?.toString()?.let { NumberParser.parseDouble(it) } ?: return null,
            elevation = this["ELEVATION"]?.toString()?.let { NumberParser.parseDouble(it) } ?: return null,
            bearing = this["BEARING"]?.toString()?.let { NumberParser.parseDouble(it) } ?: return null,
        )
    }

    override fun toMap(item: Any): Map<String, Any?> {
        // Any item that is not a TripRecord fails here with ClassCastException.
        val record = item as TripRecord
        return mapOf(
            "TRIP_ID" to record.tripId,
            "EVENTS" to record.events.map { event ->
                val type = when (event) {
                    is StartEvent -> "START"
                    is EndEvent -> "END"
                }
                val location = event.location?.let { location ->
                    mapOf(
                        "LATITUDE" to location.latitude.toString(),
                        "LONGITUDE" to location.longitude.toString(),
                        "TIMESTAMP" to location.dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                        "ACCURACY" to location.accuracy.toString(),
                        "ELEVATION" to location.elevation.toString(),
                        "BEARING" to location.bearing.toString(),
                    )
                }
                // Null values are kept: LOCATION is null when there is no location, and
                // TRIP_TRACKING is null for every END event.
                mapOf(
                    "TYPE" to type,
                    "LOCATION" to location,
                    "TOKEN" to event.token,
                    "TAG" to event.tag,
                    "TIMESTAMP" to event.timestamp.toString(),
                    "METADATA" to event.metadata,
                    "EVENT_PROBABILITY" to event.probability.toString(),
                    "TRIP_TRACKING" to (event as? StartEvent)?.tripTracking,
                )
            },
        )
    }

    override fun resolve(map: Map<*, *>, version: Int): Any? {
        // Any version other than 0 or 1 returns null.
        if (version !in listOf(0, 1)) return null
        return TripRecord(
            tripId = map["TRIP_ID"]?.toString() ?: return null,
            events = (map["EVENTS"] as? List<*>)?.mapNotNull { event ->
                event as Map<*, *>
                val type = event["TYPE"]
                // A missing or unknown type drops only this event.
                if (type != "START" && type != "END") return@mapNotNull null
                // An absent or incomplete location leaves the event with a null location; the
                // event is still kept.
                val location = (event["LOCATION"] as? Map<*, *>)?.toLocation()
                // Version 0 stored a ticket id instead of a token.
                val token = if (version == 0) {
                    // A version 0 TICKET_ID of 42 becomes the token "Ticket:42", and a missing
                    // ticket gives a null token.
                    event["TICKET_ID"]?.toString()?.let { "Ticket:$it" }
                } else {
                    event["TOKEN"]?.toString()
                }
                val tag = event["TAG"]?.toString()
                // The event is dropped if timestamp, metadata or probability is missing. TOKEN and
                // TAG may be absent.
                val timestamp = event["TIMESTAMP"]?.toString()?.let { ZonedDateTime.parse(it) } ?: return@mapNotNull null
                val metadata = (event["METADATA"] as? Map<*, *>) ?: return@mapNotNull null
                val probability = event["EVENT_PROBABILITY"]?.toString()?.let { NumberParser.parseDouble(it) }
                    ?: return@mapNotNull null
                when (type) {
                    "START" -> {
                        // Only an actual Boolean is accepted, so a stored string such as "true" or
                        // a missing value drops the START event.
                        val tripTracking = event["TRIP_TRACKING"]?.let { it as? Boolean } ?: return@mapNotNull null
                        StartEvent(location, token, tag, timestamp, metadata, probability, tripTracking)
                    }
                    else -> EndEvent(location, token, tag, timestamp, metadata, probability)
                }
            } ?: listOf(),
        )
    }
}
