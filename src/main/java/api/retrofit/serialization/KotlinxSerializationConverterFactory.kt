/*
 * Builds Retrofit body converters from a kotlinx.serialization serializer that is looked up for
 * each declared body type. Both methods take the serializers module from the Json held in
 * json.format and pass the serializer, with contentType and json, to the converter objects they
 * return.
 */
package api.retrofit.serialization

import adapters.Dao
import app.network2.ServiceBridge
import events.AbstractEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class KotlinxSerializationConverterFactory(
    @JvmField val contentType: MediaType,
    @JvmField val json: AbstractEvent
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The cast throws ClassCastException when json.format is not a Json, and serializer(type)
        // throws when the module has no serializer for the type.
        val serializer: KSerializer<Any> = (json.format as Json).serializersModule.serializer(type)
        return ServiceBridge(contentType, serializer, json) as Converter<*, RequestBody>
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val serializer: KSerializer<Any> = (json.format as Json).serializersModule.serializer(type)
        return Dao(7, serializer, json, false)
    }

}
