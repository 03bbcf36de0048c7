/*
 * Stores an item as a JSON string under the key json_object and restores it from there; subclasses
 * supply the codec.
 */
package json.mapping

import java.util.Collections.singletonMap
import codec2.Descriptor
import codec2.Resolver

abstract class JsonObjectMapper : Descriptor, Resolver {

    final override fun toMap(item: Any): Map<String, Any?> {
        return singletonMap("json_object", encodeJsonValue(item))
    }

    override fun resolve(params: Map<*, *>, version: Int): Any? {
        // A missing key or a non-String value yields null without calling decodeJsonValue; version
        // is not used.
        val json = params["json_object"] as? String
        return json?.let { decodeJsonValue(it) }
    }

    abstract fun encodeJsonValue(value: Any): String?
    abstract fun decodeJsonValue(json: String): Any?

    companion object
}
