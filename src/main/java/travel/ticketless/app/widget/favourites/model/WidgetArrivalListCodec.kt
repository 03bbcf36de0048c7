/*
 * Converts a list of widget arrival items to and from nested maps of strings and primitives, and
 * tags each entry with an "item_type" so that resolve can rebuild the matching subtype. toMap
 * writes enum fields as ordinal strings and disruption times as epoch-millisecond strings. resolve
 * reverses this through the private per-type parsers and disruptionFromMap. Both directions are
 * tied to version 0, and resolve returns null for any other version. A parser returns null when a
 * required field is missing, which drops that entry, while a missing optional field becomes a null
 * property.
 */
package travel.ticketless.app.widget.favourites.model

import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import codec2.Descriptor
import codec2.Resolver
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

object WidgetArrivalListCodec : Descriptor, Resolver {

    /**
     * resolve accepts only this value, so any change to the map layout has to change both this
     * number and the check in resolve.
     */
    override fun getVersion(): Int = 0

    /**
     * The argument is cast without a check, so anything other than a list throws
     * ClassCastException. Enum values are stored by ordinal, so reordering the constants of those
     * enums changes what stored numbers decode to; for example, a Resource with capacity 40 is
     * written as "capacity" -> "40".
     */
    override fun toMap(item: Any): Map<Any?, Any?> = mapOf(
        "items" to (item as List<WidgetArrivalListItem>).map { item ->
            when (item) {
                is WidgetArrivalListItem.Scheduled -> mapOf(
                    "item_type" to "scheduled",
                    "id" to item.id,
                    "primary_code" to item.primaryCode,
                    "route_name" to item.routeName,
                    "destination" to item.destination,
                    "service_status" to item.serviceStatus?.let {
                        // Only the ordinal of the status type is written, and idScheduled rebuilds
                        // the model from that type alone.
                        mapOf("status" to it.status.ordinal.toString())
                    },
                    "scheduled_time" to item.scheduledTime,
                    "real_time" to item.realTime,
                    "predicted_occupancy_level" to item.predictedOccupancyLevel?.ordinal?.toString(),
                    "grouping" to item.grouping
                )

                is WidgetArrivalListItem.Frequent -> mapOf(
                    "item_type" to "frequent",
                    "id" to item.id,
                    "primary_code" to item.primaryCode,
                    "route_name" to item.routeName,
                    "destination" to item.destination,
                    "scheduled_time" to item.scheduledTime,
                    "real_time" to item.realTime,
                    "predicted_occupancy_level" to item.predictedOccupancyLevel?.ordinal?.toString(),
                    "additional_arrivals" to item.additionalArrivals
                )

                is WidgetArrivalListItem.Disruption -> mapOf(
                    "item_type" to "disruption",
                    "id" to item.id,
                    "primary_code" to item.primaryCode,
                    "items" to item.disruptions.map { d -> disruptionToMap(d as Disruption) },
                    "display_disruption" to disruptionToMap(item.displayDisruption)
                )

                is WidgetArrivalListItem.Resource -> mapOf(
                    "item_type" to "resource",
                    "primary_code" to item.primaryCode,
                    "id" to item.id,
                    "type" to item.type.ordinal.toString(),
                    "route_name" to item.routeName,
                    "capacity" to item.capacity.toString(),
                    "available" to item.available.toString()
                )
            }
        }
    )

    override fun resolve(map: Map<Any?, Any?>, version: Int): Any? {
        if (version != 0) return null
        // The cast to LinkedHashMap throws for any other Map implementation, whereas a missing or
        // non-list "items" value yields null.
        val items = (map as LinkedHashMap<*, *>)["items"] as? List<*> ?: return null
        // Entries that are incomplete or of an unknown type are skipped
        return items.mapNotNull { entry ->
            val item = entry as Map<*, *>
            // An entry that is not a map throws at the cast above rather than being skipped. These
            // tag strings must match the ones toMap writes.
            when (item["item_type"]) {
                "scheduled" -> item.idScheduled()
                "frequent" -> item.idFrequent()
                "disruption" -> item.idDisruption()
                "resource" -> item.idResource()
                else -> null
            }
        }
    }

    // ---- Map/List <-> typed model helpers ----

    @JvmStatic
    fun disruptionToMap(dis: Disruption): Map<String, Any?> = mapOf(
        "id" to dis.id,
        "start_time" to dis.startTime?.toInstant()?.toEpochMilli()?.toString(),
        "end_time" to dis.endTime?.toInstant()?.toEpochMilli()?.toString(),
        "title" to dis.title,
        "severity" to dis.severity?.ordinal?.toString(),
        "body" to dis.body,
        "url" to dis.url,
        "routes" to dis.routes
    )

    /**
     * Inverse of disruptionToMap. A missing id becomes the text "null" because toString is called
     * on the nullable value. routes falls back to an empty list when it is absent or not a list.
     */
    @JvmStatic
    fun disruptionFromMap(m: Map<*, *>): Disruption {
        return Disruption(
            id = m["id"].toString(),
            startTime = m["start_time"]?.toString()?.let {
                // Times are rebuilt in the device's default zone, so the stored instant survives
                // but the original zone does not; for example, "0" becomes 1970-01-01T00:00Z shown
                // in local time. Text that is not numeric throws NumberFormatException.
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault())
            },
            endTime = m["end_time"]?.toString()?.let {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.toLong()), ZoneId.systemDefault())
            },
            title = m["title"]?.toString(),
            severity = m["severity"]?.let { DisruptionSeverity.byOrdinal[(it.toString().toInt())] },
            body = m["body"]?.toString(),
            url = m["url"]?.toString(),
            routes = (m["routes"] as? List<String>) ?: listOf()
        )
    }

    // ---- Parsing of stored items; missing required fields yield null ----

    private fun Map<*, *>.idDisruption(): WidgetArrivalListItem.Disruption? {
        // id must parse as a Long, so a non-numeric id drops the whole entry instead of throwing.
        val id = get("id")?.toString()?.toLongOrNull() ?: return null
        val primaryCode = get("primary_code")?.toString() ?: return null

        // Both the disruption list and the display disruption are required. A list element that is
        // not a map throws at the cast.
        val disruptions = (get("items") as? List<*>)?.map { disruptionFromMap(it as Map<*, *>) } ?: return null
        val display = get("display_disruption")?.let { it as? Map<*, *> }
            ?.let { disruptionFromMap(it) } ?: return null

        return WidgetArrivalListItem.Disruption(
            id = id,
            primaryCode = primaryCode,
            disruptions = disruptions,
            displayDisruption = display
        )
    }

    /**
     * The required fields are id, primary_code, route_name and destination. Service status, times,
     * occupancy and grouping may be absent.
     */
    private fun Map<*, *>.idScheduled(): WidgetArrivalListItem.Scheduled? {

        val id = get("id")?.toString()?.toLongOrNull() ?: return null

        val primaryCode = get("primary_code")?.toString() ?: return null

        // Only absence is checked here, so any non-null value is accepted through toString.
        val routeName = (get("route_name") ?: return null).toString()
        val destination = get("destination")?.toString() ?: return null
        // A non-map value, a missing "status", or an ordinal that byOrdinal does not resolve all
        // leave the status null. A non-numeric status throws.
        val serviceStatus = get("service_status")?.let { it as? Map<*, *> }
            ?.let { inner ->
                inner["status"]?.toString()?.let {
                    TransitStopServiceStatusType.byOrdinal[it.toInt()]?.let(::TransitStopServiceStatusModel)
                }
            }
        val scheduledTime = get("scheduled_time")?.toString()
        val realTime = get("real_time")?.toString()
        // An absent level gives null, but a value that does not parse as Int throws instead of
        // dropping the entry.
        val realTimeOccupancy = get("predicted_occupancy_level")
            ?.let { TicketlessOccupancyLevel.byOrdinal[(it.toString().toInt())] }
        val group = get("grouping")?.toString()
        return WidgetArrivalListItem.Scheduled(
            id = id,
            primaryCode = primaryCode,
            routeName = routeName,
            destination = destination,
            serviceStatus = serviceStatus,
            scheduledTime = scheduledTime,
            realTime = realTime,
            predictedOccupancyLevel = realTimeOccupancy,
            grouping = group
        )
    }

    /**
     * Takes the same required fields as idScheduled, has no service status or grouping, and keeps
     * additional_arrivals as text.
     */
    private fun Map<*, *>.idFrequent(): WidgetArrivalListItem.Frequent? {

        val id = get("id")?.toString()?.toLongOrNull() ?: return null
        val primaryCode = get("primary_code")?.toString() ?: return null
        val routeName = (get("route_name") ?: return null).toString()
        val destination = get("destination")?.toString() ?: return null
        val scheduledTime = get("scheduled_time")?.toString()
        val realTime = get("real_time")?.toString()
        val realTimeOccupancy = get("predicted_occupancy_level")?.let { TicketlessOccupancyLevel.byOrdinal[(it.toString().toInt())] }
        val requencyAdditionalArrivals = get("additional_arrivals")?.toString()
        return WidgetArrivalListItem.Frequent(
            id = id,
            primaryCode = primaryCode,
            routeName = routeName,
            destination = destination,
            scheduledTime = scheduledTime,
            realTime = realTime,
            predictedOccupancyLevel = realTimeOccupancy,
            additionalArrivals = requencyAdditionalArrivals
        )
    }

    /**
     * Every field is required here, so any absent key drops the resource entry.
     */
    private fun Map<*, *>.idResource(): WidgetArrivalListItem.Resource? {
        val id = (get("id") ?: return null).toString().toLongOrNull() ?: return null
        val primaryCode = get("primary_code")?.toString() ?: return null
        // An ordinal that byOrdinal does not resolve also drops the entry, but non-numeric text
        // throws.
        val type = (get("type") ?: return null).toString().let { TransitStopResourceType.byOrdinal[(it.toInt())] } ?: return null
        val routeName = (get("route_name") ?: return null).toString()
        // Unlike id, which uses toLongOrNull, capacity and available use toInt, so "40" becomes 40
        // while non-numeric text throws instead of returning null.
        val capacity = (get("capacity") ?: return null).toString().toInt()
        val available = (get("available") ?: return null).toString().toInt()
        return WidgetArrivalListItem.Resource(
            id = id,
            primaryCode = primaryCode,
            routeName = routeName,
            capacity = capacity,
            available = available,
            type = type
        )
    }

}
