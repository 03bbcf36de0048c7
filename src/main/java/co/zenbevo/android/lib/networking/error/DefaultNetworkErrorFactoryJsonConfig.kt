/*
 * Provides a Json builder block that turns on ignoreUnknownKeys, so extra fields in a body are
 * skipped instead of failing decoding.
 */
package co.zenbevo.android.lib.networking.error

import kotlinx.serialization.json.JsonBuilder

internal object DefaultNetworkErrorFactoryJsonConfig : (JsonBuilder) -> Unit {

    override fun invoke(settings: JsonBuilder) {
        with(settings) {
            ignoreUnknownKeys = true
        }
    }
}
