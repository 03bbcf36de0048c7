package network

import co.zenbevo.android.lib.networking.api.NetworkConverter
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** A converter that reads and writes [contentType] bodies with [json]. */
open class ContentConverter(private val contentType: String, json: Json) :
    NetworkConverter(json.asConverterFactory(contentType.toMediaType())) {

    override fun contentType(): String = contentType
}
