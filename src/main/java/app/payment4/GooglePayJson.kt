/*
 * Holds Google Pay JSON pieces shared in this package: the JSON codec, the API version fields, and
 * a CARD payment method whose parameters name the littlepay gateway and the remote-config merchant
 * id.
 */
package app.payment4

import app.payment.config.PaymentRemoteConfig
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

abstract class GooglePayJson {

    companion object {

        val json: Json = JsonUtxDefaults.defaultJson

        val versionParams: JsonObject = buildJsonObject {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

        /**
         * Builds only the type and gateway parameters. Unlike the request from
         * GooglePayPaymentProvider.createPaymentSdk, it has no auth methods, card networks or
         * tokenizationSpecification object.
         */
        fun buildCardRequest(
            remoteConfig: PaymentRemoteConfig,
        ): JsonObject {
            return buildJsonObject {
                put("type", "CARD")
                putJsonObject("parameters") {
                    put("gateway", "littlepay")
                    put("gatewayMerchantId", remoteConfig.merchantId)
                }
            }
        }
    }
}
