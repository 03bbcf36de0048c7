package app.place.data

import kotlinx.serialization.json.Json

/** The JSON format of the Place table's text columns (the links list). */
object PlaceJson {
    val jsonFormat: Json = Json { ignoreUnknownKeys = true }

    /** The same format, under the name the place query reads it. */
    val json: Json get() = jsonFormat
}

/** The place query's name for [PlaceJson]. */
typealias PlaceConverters = PlaceJson
