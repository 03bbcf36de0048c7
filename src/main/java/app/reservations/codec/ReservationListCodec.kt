/*
 * Converts a ReservationListModel to and from nested maps of strings and lists for storage, using
 * a numbered layout. Writing always produces the version 1 layout, while reading picks a reader by
 * the stored version number, so version 0 and version 1 maps both come back as the same model. The
 * private extension properties map the status and passenger-type enums to fixed strings and back.
 * Both readers share the key constants and the ISO zoned formatter with the writer, and each
 * returns null for the whole list as soon as any required field is absent or unreadable.
 */
package app.reservations.codec

import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerTypeModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStatusModel
import co.zenbevo.android.lib.reservations_api.model.ReservationStopModel
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Acts as both descriptor (version and writing) and resolver (reading), so one stateless object
 * holds both directions of the layout.
 */
object ReservationListCodec : Descriptor, Resolver {
    /** The codec itself, as callers name it when they hand it to a store. */
    val instance: ReservationListCodec
        get() = this

    /**
     * Must stay in step with toMap, which writes only the version 1 layout; raising it calls for a
     * matching writer and a new branch in resolve.
     */
    override fun getVersion() = 1

    /**
     * Picks the reader by the version the data was stored with, not by getVersion. An unknown
     * version, such as 2, yields null rather than an exception.
     */
    override fun resolve(msg: Map<*, *>, version: Int) =
        when (version) {
            0 -> fromMapV0(msg)
            1 -> fromMapV1(msg)
            else -> null
        }

    /**
     * The cast throws ClassCastException for anything that is not a ReservationListModel, so this
     * path never returns null.
     */
    override fun toMap(item: Any) = (item as ReservationListModel).toMapV1()

    /**
     * The when has no else branch, so a new status entry must be given its own string here before
     * this compiles. These strings are what stored maps hold, so changing one leaves earlier
     * stored data unreadable by asReservationStatusModel.
     */
    private val ReservationStatusModel.asVersion
        get() = when (this) {
            ReservationStatusModel.Reserved -> VAL_STATUS_RESERVED
            ReservationStatusModel.Cancelled -> VAL_STATUS_CANCELLED
            ReservationStatusModel.Expired -> VAL_STATUS_EXPIRED
        }

    /**
     * Matches on the string form of the stored value, so any object whose toString equals a status
     * name is accepted. Null or an unknown name gives null, which the readers turn into a null
     * list.
     */
    private val Any?.asReservationStatusModel
        get() = when (this?.toString()) {
            VAL_STATUS_RESERVED -> ReservationStatusModel.Reserved
            VAL_STATUS_CANCELLED -> ReservationStatusModel.Cancelled
            VAL_STATUS_EXPIRED -> ReservationStatusModel.Expired
            else -> null
        }

    /**
     * Exhaustive over the enum, like the status mapping; the strings written here are matched back
     * by asReservationPassengerType.
     */
    private val ReservationPassengerTypeModel.asVersion
        get() = when (this) {
            ReservationPassengerTypeModel.Adult -> VAL_PASSENGER_TYPE_ADULT
            ReservationPassengerTypeModel.Child -> VAL_PASSENGER_TYPE_CHILD
        }

    // Compares the raw stored value, not its string form
    private val Any?.asReservationPassengerType
        get() = when (this) {
            VAL_PASSENGER_TYPE_ADULT -> ReservationPassengerTypeModel.Adult
            VAL_PASSENGER_TYPE_CHILD -> ReservationPassengerTypeModel.Child
            else -> null
        }

    /**
     * Map keys of the stored layout. Items and timestamp sit at the top level, and the rest name
     * fields of each reservation, its two stop maps and its passenger maps. Renaming one orphans
     * the matching field in data already stored.
     */
    private const val KEY_ITEMS = "ITEMS"
    private const val KEY_ID = "Id"
    private const val KEY_TRIP_ID = "TripId"
    private const val KEY_ROUTE_NAME = "RouteName"
    private const val KEY_STOP_ID = "StopId"
    private const val KEY_STOP_NAME = "StopName"
    private const val KEY_ORIGIN = "Origin"
    private const val KEY_DESTINATION = "Destination"
    private const val KEY_STOP_LOCALITY = "Locality"
    private const val KEY_STOP_INDICATOR = "StopIndicator"
    private const val KEY_SCHEDULED_TRIP_START = "ScheduledTripStartTime"
    private const val KEY_SCHEDULED_TRIP_END = "ScheduledTripEndTime"
    private const val KEY_STATUS = "Status"
    private const val KEY_PASSENGERS = "Passengers"
    private const val KEY_LABEL = "Label"
    private const val KEY_TYPE = "Type"
    private const val KEY_COUNT = "Count"
    private const val KEY_TIMESTAMP = "TIMESTAMP"
    private const val VAL_STATUS_RESERVED = "Reserved"
    private const val VAL_STATUS_CANCELLED = "Cancelled"
    private const val VAL_STATUS_EXPIRED = "Expired"
    private const val VAL_PASSENGER_TYPE_ADULT = "Adult"
    private const val VAL_PASSENGER_TYPE_CHILD = "Child"

    /**
     * Writes and parses the offset together with a bracketed zone ID, so a time read back keeps
     * the zone it was written with.
     */
    private val DATETIME_FORMATTER = DateTimeFormatter.ISO_ZONED_DATE_TIME

    ////////////////////////////////////////////////////////////
    //
    // Version 1
    //
    ////////////////////////////////////////////////////////////

    private fun ReservationListModel.toMapV1() = mapOf(
        KEY_ITEMS to items.map {
            // One map per reservation, in list order. Origin and destination are nested maps here,
            // unlike the flat stop keys of version 0. A null stopIndicator or locality is written
            // as a null value.
            mapOf(
                KEY_ID to it.reservationId,
                KEY_TRIP_ID to it.reservableTripId,
                KEY_ROUTE_NAME to it.routeName,
                KEY_ORIGIN to mapOf(
                    KEY_STOP_ID to it.origin.stopId,
                    KEY_STOP_NAME to it.origin.stopName,
                    KEY_STOP_INDICATOR to it.origin.stopIndicator,
                    KEY_STOP_LOCALITY to it.origin.locality
                ),
                KEY_DESTINATION to mapOf(
                    KEY_STOP_ID to it.destination.stopId,
                    KEY_STOP_NAME to it.destination.stopName,
                    KEY_STOP_INDICATOR to it.destination.stopIndicator,
                    KEY_STOP_LOCALITY to it.destination.locality
                ),
                KEY_SCHEDULED_TRIP_START to it.scheduledTripStartTime.format(DATETIME_FORMATTER),
                KEY_SCHEDULED_TRIP_END to it.scheduledTripEndTime.format(DATETIME_FORMATTER),
                KEY_STATUS to it.status.asVersion,
                KEY_PASSENGERS to it.passengers.map {
                    // Count is written as its decimal string, so 2 becomes "2", and it is read
                    // back with toIntOrNull.
                    mapOf(
                        KEY_LABEL to it.label,
                        KEY_TYPE to it.type.asVersion,
                        KEY_COUNT to it.count.toString()
                    )
                }
            )
        },
        KEY_TIMESTAMP to timestamp.format(DATETIME_FORMATTER)
    )

    /**
     * Reads the version 1 layout. Each with(x) { this ?: return null } returns from this function,
     * not only from the lambda, because map, let and with are inline, so one bad item aborts the
     * whole list. For example, three items where the second lacks RouteName give null, not a list
     * of two. The unchecked casts check only the outer type, not the element types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fromMapV1(msg: Map<*, *>): ReservationListModel? {
        // A missing or non-list items value ends the read with null. An empty list is accepted and
        // gives a model with no items.
        val items = with(msg[KEY_ITEMS] as? List<Map<String, *>>) { this ?: return null }
        // The list timestamp is also required, and it is parsed only after every item has been
        // read.
        return ReservationListModel(
            items = items.map {
                // Required fields are id, trip id, route name, both stops with their id and name,
                // both scheduled times, status, the passengers list, and for each passenger a type
                // and a numeric count. Label, stop indicator and locality may be absent. A time
                // string that is present but malformed makes ZonedDateTime.parse throw rather than
                // return null. The passengers value is cast with as, not as?, so a non-list value
                // there throws instead of giving null.
                ReservationModel(
                    reservationId = with(it[KEY_ID]?.toString()) { this ?: return null },
                    reservableTripId = with(it[KEY_TRIP_ID]?.toString()) { this ?: return null },
                    routeName = with(it[KEY_ROUTE_NAME]?.toString()) { this ?: return null },
                    origin = with((it[KEY_ORIGIN] as? Map<String, *>)?.let { origin ->
                        ReservationStopModel(
                            stopId = with(origin[KEY_STOP_ID]?.toString()) { this ?: return null },
                            stopName = with(origin[KEY_STOP_NAME]?.toString()) { this ?: return null },
                            stopIndicator = origin[KEY_STOP_INDICATOR]?.toString(),
                            locality = origin[KEY_STOP_LOCALITY]?.toString()
                        )
                    }) { this ?: return null },
                    destination = with((it[KEY_DESTINATION] as? Map<String, *>)?.let { destination ->
                        ReservationStopModel(
                            stopId = with(destination[KEY_STOP_ID]?.toString()) { this ?: return null },
                            stopName = with(destination[KEY_STOP_NAME]?.toString()) { this ?: return null },
                            stopIndicator = destination[KEY_STOP_INDICATOR]?.toString(),
                            locality = destination[KEY_STOP_LOCALITY]?.toString()
                        )
                    }) { this ?: return null },
                    scheduledTripStartTime = with(it[KEY_SCHEDULED_TRIP_START]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null },
                    scheduledTripEndTime = with(it[KEY_SCHEDULED_TRIP_END]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null },
                    status = with(it[KEY_STATUS]?.asReservationStatusModel) { this ?: return null },
                    passengers = with((it[KEY_PASSENGERS] as List<Map<String, *>>?)?.map { passenger ->
                        ReservationPassengerModel(
                            label = passenger[KEY_LABEL]?.toString(),
                            type = with(passenger[KEY_TYPE]?.asReservationPassengerType) { this ?: return null },
                            count = with(passenger[KEY_COUNT]?.toString()?.toIntOrNull()) { this ?: return null }
                        )
                    }) { this ?: return null }
                )
            },
            timestamp = with(msg[KEY_TIMESTAMP]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null }
        )
    }

    ////////////////////////////////////////////////////////////
    //
    // Version 0
    //
    ////////////////////////////////////////////////////////////

    private const val KEY_ORIGIN_STOP_ID = "OriginStopId"
    /**
     * Only fromMapV0 reads these flat stop keys; toMapV1 never writes them.
     */
    private const val KEY_ORIGIN_STOP_NAME = "OriginStopName"
    private const val KEY_DESTINATION_STOP_ID = "DestinationStopId"
    private const val KEY_DESTINATION_STOP_NAME = "DestinationStopName"

    /**
     * Reads the version 0 layout with the same all-or-nothing null rule as fromMapV1, differing
     * only in how stops are stored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun fromMapV0(msg: Map<*, *>): ReservationListModel? {
        val items = with(msg[KEY_ITEMS] as? List<Map<String, *>>) { this ?: return null }
        return ReservationListModel(
            items = items.map {
                // Version 0 kept each stop's id and name as flat keys on the reservation and had
                // no indicator or locality, so both stops get null for those. A version 0 map that
                // is read and then written by toMap comes out in the version 1 layout.
                ReservationModel(
                    reservationId = with(it[KEY_ID]?.toString()) { this ?: return null },
                    reservableTripId = with(it[KEY_TRIP_ID]?.toString()) { this ?: return null },
                    routeName = with(it[KEY_ROUTE_NAME]?.toString()) { this ?: return null },
                    origin = ReservationStopModel(
                        stopId = with(it[KEY_ORIGIN_STOP_ID]?.toString()) { this ?: return null },
                        stopName = with(it[KEY_ORIGIN_STOP_NAME]?.toString()) { this ?: return null },
                        locality = null,
                        stopIndicator = null
                    ),
                    destination = ReservationStopModel(
                        stopId = with(it[KEY_DESTINATION_STOP_ID]?.toString()) { this ?: return null },
                        stopName = with(it[KEY_DESTINATION_STOP_NAME]?.toString()) { this ?: return null },
                        locality = null,
                        stopIndicator = null
                    ),
                    scheduledTripStartTime = with(it[KEY_SCHEDULED_TRIP_START]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null },
                    scheduledTripEndTime = with(it[KEY_SCHEDULED_TRIP_END]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null },
                    status = with(it[KEY_STATUS]?.asReservationStatusModel) { this ?: return null },
                    passengers = with((it[KEY_PASSENGERS] as List<Map<String, *>>?)?.map { passenger ->
                        ReservationPassengerModel(
                            label = passenger[KEY_LABEL]?.toString(),
                            type = with(passenger[KEY_TYPE]?.asReservationPassengerType) { this ?: return null },
                            count = with(passenger[KEY_COUNT]?.toString()?.toIntOrNull()) { this ?: return null }
                        )
                    }) { this ?: return null }
                )
            },
            timestamp = with(msg[KEY_TIMESTAMP]?.toString()?.let { value -> ZonedDateTime.parse(value, DATETIME_FORMATTER) }) { this ?: return null }
        )
    }
}
