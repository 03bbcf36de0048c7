package adapters

import events.AbstractEvent
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * A merged converter class; kind 7, the one any code builds
 * (api.retrofit.serialization.KotlinxSerializationConverterFactory), is the response converter of
 * Retrofit's kotlinx-serialization converter: it decodes the body with [serializer] in the
 * factory's format, a string format from the body's text, a binary one from its bytes. Other
 * kinds are written nowhere and throw.
 */
class Dao(
    private val kind: Int,
    private val serializer: KSerializer<Any>,
    private val json: AbstractEvent,
    flag: Boolean
) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? {
        if (kind != 7) {
            throw IllegalStateException("Dao kind $kind is not written")
        }
        return when (val format = json.format) {
            is StringFormat -> format.decodeFromString(serializer, value.string())
            is BinaryFormat -> format.decodeFromByteArray(serializer, value.bytes())
            else -> throw IllegalArgumentException("Unsupported format: $format")
        }
    }
}
