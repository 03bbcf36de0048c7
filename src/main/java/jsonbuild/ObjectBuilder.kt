package jsonbuild

import kotlinx.serialization.json.JsonElement

/** Collects a JSON object's members in order ([content]), for a kotlinx JsonObject. */
class ObjectBuilder {
    val content = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? = content.put(key, element)
}
