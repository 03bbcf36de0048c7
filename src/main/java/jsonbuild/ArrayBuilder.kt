package jsonbuild

import kotlinx.serialization.json.JsonElement

/** Collects a JSON array's elements in order ([content]), for a kotlinx JsonArray. */
class ArrayBuilder {
    val content = ArrayList<JsonElement>()

    fun add(element: JsonElement): Boolean = content.add(element)
}
