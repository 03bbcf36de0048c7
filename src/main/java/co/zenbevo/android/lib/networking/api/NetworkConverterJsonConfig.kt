/*
 * Configures JSON decoding to skip unknown keys and to replace invalid input values, such as null
 * for a non-null property, with property defaults.
 */
package co.zenbevo.android.lib.networking.api

import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder

/**
 * Default config for converting serialising Json results
 */
internal object NetworkConverterJsonConfig : (JsonConfigBuilder) -> Unit {

    override fun invoke(jsonConfig: JsonConfigBuilder) {
        jsonConfig.apply {
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
    }
}
