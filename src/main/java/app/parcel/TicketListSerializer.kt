/*
 * Converts ticket lists between TicketListModel and JSON text through the shared default Json
 * instance. Map decoding is routed by version: version-0 maps go to TicketListParser, and any
 * other version goes to the parent mapper with its result cast to TicketListModel. getVersion
 * reports 1.
 */
package app.parcel

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import json.mapping.JsonObjectMapper
import kotlinx.serialization.builtins.nullable

object TicketListSerializer : JsonObjectMapper() {
    /** The serializer itself, as callers name it when they hand it to a store. */
    val instance: TicketListSerializer
        get() = this

    override fun resolve(map: Map<*, *>, version: Int): Any? =
        if (version == 0) TicketListParser.resolve(map, version)
        else super.resolve(map, version) as TicketListModel

    override fun decodeJsonValue(json: String): TicketListModel {
        val defaultJson = JsonUtxDefaults.defaultJson
        // A JSON null passes the nullable serializer but then fails the non-null cast, so this
        // never returns null.
        return defaultJson.decodeFromString(TicketListModel.serializer().nullable, json) as TicketListModel
    }

    override fun encodeJsonValue(item: Any): String {
        // Any item that is not a TicketListModel throws ClassCastException here.
        val listModel = item as TicketListModel
        val defaultJson = JsonUtxDefaults.defaultJson
        return defaultJson.encodeToString(TicketListModel.serializer(), listModel)
    }

    override fun getVersion(): Int = 1
}
