package app.place.data

import kotlinx.serialization.json.Json

/** The JSON format of the Place table's text columns (the links list). */
object PlaceJson {
    val jsonFormat: Json = Json { ignoreUnknownKeys = true }
}
