/*
 * Converts a SessionListModel to and from nested maps. resolve accepts only version 0 and returns
 * null instead of a partial model when a required field is missing or of the wrong type.
 */
package app.sessions3

import app.util2.JsonConverter
import codec2.Descriptor
import codec2.Resolver
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import co.zenbevo.android.lib.sessions_api.models.SessionModel
import java.time.ZonedDateTime

object SessionListMapper: Descriptor, Resolver {
    override fun getVersion(): Int {
        return 0
    }

    override fun resolve(map: Map<*, *>, version: Int): Any? {
        if (version == 0) {
            val type: String = (map["type"] ?: return null).toString()

            // The return null inside map leaves resolve itself, so one null or non-map session
            // discards the whole list.
            val sessions = (((map["sessions"]
                    ?: return null) as? List<Any?>) ?: return null).map {
                val sessionMap = ((it ?: return null) as? Map<String, Any?>) ?: return null
                SessionModel(
                        sessionMap["type"]?.toString() ?: return null,
                        sessionMap["valid_from"]?.let { ZonedDateTime.parse(it.toString()) } ?: return null,
                        sessionMap["valid_to"]?.let { ZonedDateTime.parse(it.toString()) } ?: return null,
                        sessionMap["payload"]?.toString() ?: return null
                )
            }

            // Links are optional: a missing key gives an empty list.
            val links = (map["links"])?.let { JsonConverter.parseLinks(it) }.orEmpty()

            return SessionListModel(type, sessions, links)
        }
        return null
    }

    /**
     * item must be a SessionListModel, or the cast throws ClassCastException.
     */
    override fun toMap(item: Any): Map<String, Any> {
        return (item as SessionListModel).run {
            mapOf(
                    "type" to type,
                    "sessions" to sessions.map {
                        mapOf(
                                "type" to it.type,
                                "valid_from" to it.validFrom.toString(),
                                "valid_to" to it.validTo.toString(),
                                "payload" to it.payload

                        )
                    },
                    "links" to _links.map {
                        mapOf(
                                "rel" to it.rel,
                                "href" to it.href,
                                "method" to it.method
                        )
                    }
            )
        }
    }
}
