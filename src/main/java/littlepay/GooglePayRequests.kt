package littlepay

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** What every Google Pay payment data request starts with, and the JSON codec that writes it. */
object GooglePayRequests {
    @JvmField
    val json = Json { encodeDefaults = true }

    /** The request's API version (2.0). */
    @JvmField
    val baseRequest = JsonObject(mapOf("apiVersion" to JsonPrimitive(2), "apiVersionMinor" to JsonPrimitive(0)))
}
