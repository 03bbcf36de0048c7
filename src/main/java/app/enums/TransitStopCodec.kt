/*
 * Converts transit stops, and lists of stop-query cache entries, to and from nested maps whose
 * leaf values are mostly strings. A single integer mode picks the format: STOP_MODE handles one
 * TransitStopModel, and every other mode handles a list of TransitStopQueryCacheEntry stored under
 * the key "list". toMap writes the map, getVersion reports its format version, and resolve reads
 * it back, returning null when a required field is missing or unparseable. Enums are stored as
 * ordinal strings, so decoded values depend on the declaration order of those enums.
 */
package app.enums

import app.location.CustomLocationQuery
import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.transit_api.model.TransitGroupingSchemeModel
import co.zenbevo.android.lib.transit_api.model.TransitStopHeaderModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Each instance is fixed to one mode for its lifetime; the companion's STOP_CODEC and QUERY_CODEC
 * are the shared ready-made instances.
 */
class TransitStopCodec(
    val mode: Int
) : Descriptor, Resolver {

    /**
     * Both modes currently report version 0, so the version number alone does not tell the two
     * formats apart; only the codec's mode does.
     */
    override fun getVersion(): Int {
        return when (mode) {
            STOP_MODE -> VERSION_STOP_CODEC
            else -> VERSION_QUERY_CODEC
        }
    }

    /**
     * Numbers, booleans and enums become strings: latitude 51.5 becomes "51.5", active true
     * becomes "true", and an enum becomes its ordinal, such as "2". Optional parts such as header,
     * bearing and icon are written as null values rather than omitted.
     */
    override fun toMap(item: Any): Map<String, Any?> = when (mode) {
        STOP_MODE -> {
            val stop = item as TransitStopModel
            mapOf(
                "primarycode" to stop.primaryCode,
                "header" to stop.header?.run {
                    mapOf(
                        "description" to description,
                        "groupingScheme" to groupingScheme.ordinal.toString(),
                        "customLinks" to customLinks?.map { link ->
                            mapOf(
                                "type" to link.type.ordinal.toString(),
                                "url" to link.url,
                                "label" to link.label
                            )
                        }
                    )
                },
                "latitude" to stop.location.latitude.toString(),
                "longitude" to stop.location.longitude.toString(),
                "stoptype" to stop.type.ordinal.toString(),
                "name" to stop.name,
                "bearing" to stop.bearing?.toString(),
                "stopIndicator" to stop.stopIndicator,
                "icon" to stop.icon?.run {
                    mapOf(
                        "icon_key" to iconKey,
                        "background_color" to backgroundColorHexCode,
                        "stop_density" to stopDensity.ordinal.toString()
                    )
                },
                "routes" to stop.routes.map { route ->
                    mapOf(
                        "routeid" to route.routeId,
                        "name" to route.name,
                        "color" to route.colorHexCode,
                        "textColor" to route.textColorHexCode,
                        "destination" to route.destination
                    )
                },
                "active" to stop.active.toString(),
                "journey_node_id" to stop.journeyNodeId
            )
        }
        else -> {
            // Unchecked cast, so each element is assumed to be a TransitStopQueryCacheEntry;
            // timestamps are written in ISO offset form, which keeps their zone offset.
            val queries = item as List<TransitStopQueryCacheEntry>
            // include_high_density is the only leaf kept as a raw Boolean rather than a string,
            // and resolve accepts only a Boolean for it.
            mapOf(
                "list" to queries.map { entry ->
                    mapOf(
                        "min_latitude" to entry.query.minLatitude.toString(),
                        "max_latitude" to entry.query.maxLatitude.toString(),
                        "min_longitude" to entry.query.minLongitude.toString(),
                        "max_longitude" to entry.query.maxLongitude.toString(),
                        "include_high_density" to entry.query.includeHighDensity,
                        "timestamp" to entry.timestamp.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    )
                }
            )
        }
    }

    /**
     * In stop mode the version is passed to resolveStop; in any other mode it is not read. Each
     * return null inside the inline map lambdas exits resolve itself, so one bad query entry
     * discards the whole list rather than just that entry. A missing "list" key, or a value that
     * is not a list, also gives null.
     */
    override fun resolve(map: Map<*, *>, version: Int): Any? { return when (mode) {
        STOP_MODE -> resolveStop(map as Map<String, Any?>, version)
        else -> (map as Map<String, Any>)["list"]?.let {
            (it as? List<Map<String, Any?>>)
                ?.map { query ->
                    TransitStopQueryCacheEntry(
                        query = CustomLocationQuery(
                            query["min_latitude"]?.toString()?.toDoubleOrNull() ?: return null,
                            query["max_latitude"]?.toString()?.toDoubleOrNull() ?: return null,
                            query["min_longitude"]?.toString()?.toDoubleOrNull() ?: return null,
                            query["max_longitude"]?.toString()?.toDoubleOrNull() ?: return null,
                            query["include_high_density"] as? Boolean ?: return null,
                        ),
                        timestamp = query["timestamp"]?.toString()
                            .let { value -> ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
                    )
                }
        }
    }
    }

    // Decodes the map-based stop format; only version 0 is understood here.
    fun resolveStop(map: Map<String, Any?>, version: Int): TransitStopModel? { return when (version) {
        VERSION_STOP_CODEC -> {
            // Primary code, coordinates, stop type, name, routes, active flag and journey node id
            // are required, and any of them missing ends the decode with null. Bearing, stop
            // indicator, header and icon may be absent, and a bearing that is not an integer
            // becomes null instead of failing the stop. Active is parsed with toBoolean, so any
            // text other than "true" (case-insensitive) yields false; only a missing key fails. A
            // routes value that is not a list also fails.
            TransitStopModel(
                primaryCode = map["primarycode"]?.toString() ?: return null,
                header = (map["header"] as? Map<String, Any?>)?.run {
                    // A header that is present but lacks a grouping scheme, or holds a link
                    // missing its label, url or type, makes the whole stop null, not just the
                    // header.
                    TransitStopHeaderModel(
                        description = this["description"]?.toString(),
                        groupingScheme = this["groupingScheme"]?.toString()
                            ?.toIntOrNull()
                            ?.let { ordinal -> TransitGroupingSchemeModel.entries[ordinal] }
                            ?: return null,
                        customLinks = (this["customLinks"] as? List<Map<String, Any?>>)
                            ?.map { link ->
                                CustomLinkModel(
                                    label = link["label"]?.toString() ?: return null,
                                    url = link["url"]?.toString() ?: return null,
                                    type = link["type"]?.toString()
                                        ?.toIntOrNull()
                                        ?.let { ordinal -> CustomLinkType.entries[ordinal] }
                                        ?: return null
                                )
                            }
                    )
                },
                location = LocationModel(
                    map["latitude"]?.toString()?.toDoubleOrNull() ?: return null,
                    map["longitude"]?.toString()?.toDoubleOrNull() ?: return null
                ),
                type = map["stoptype"]?.toString()
                    ?.toIntOrNull()
                    ?.let { ordinal -> TransitStopType.entries[ordinal] }
                    ?: return null
                ,
                name = map["name"]?.toString() ?: return null,
                bearing = map["bearing"]?.toString()?.toIntOrNull(),
                stopIndicator = map["stopIndicator"]?.toString(),
                icon = (map["icon"] as? Map<String, Any?>)
                    ?.run {
                        // The third IconModel argument is always null. A missing background colour
                        // or stop density fails the whole stop, while a missing icon key is kept
                        // as null.
                        IconModel(
                            this["icon_key"]?.toString(),
                            this["background_color"]?.toString() ?: return null,
                            null,
                            this["stop_density"]?.toString()
                                ?.toInt()
                                ?.let { ordinal -> StopDensity.entries[ordinal] }
                                ?: return null
                        )
                    },
                routes = ((map["routes"] ?: return null) as? List<Map<String, Any?>>)
                    ?.map { route ->
                        TransitStopRouteModel(
                            name = route["name"]?.toString() ?: return null,
                            routeId = route["routeid"]?.toString() ?: return null,
                            colorHexCode = route["color"]?.toString(),
                            textColorHexCode = route["textColor"]?.toString(),
                            destination = route["destination"]?.toString()
                        )
                    }
                    ?: return null,
                active = map["active"]?.toString()?.toBoolean() ?: return null,
                journeyNodeId = map["journey_node_id"]?.toString() ?: return null
            )
        }
        else -> null
    }
    }

    /**
     * Any mode value other than STOP_MODE behaves as query mode.
     */
    companion object {
        private const val STOP_MODE = 0
        private const val QUERY_MODE = 1

        /**
         * resolveStop compares the incoming version against VERSION_STOP_CODEC, so raising this
         * constant would make maps stored under 0 decode to null.
         */
        private const val VERSION_STOP_CODEC = 0
        private const val VERSION_QUERY_CODEC = 0

        val STOP_CODEC = TransitStopCodec(STOP_MODE)
        val QUERY_CODEC = TransitStopCodec(QUERY_MODE)
    }
}
