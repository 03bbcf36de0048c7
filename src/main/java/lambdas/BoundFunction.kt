package lambdas

import jsonbuild.ArrayBuilder
import jsonbuild.JsonValues
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import littlepay.GooglePayConfig
import trips.TripPurchase

/**
 * A function bound to two values, picked by [kind]. Kind 6 ([first] a trip purchase, [second] the
 * account token): binds the purchase model it is given to the token. Kind 17 ([first] LittlePay's
 * participant id, [second] the Google Pay config): adds the CARD payment method to the array
 * builder it is given, tokenized by the config's gateway for that participant.
 */
class BoundFunction(val first: Any?, val kind: Int, val second: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        6 -> (first as TripPurchase).withAccountToken(input, second as String)
        17 -> {
            val config = second as GooglePayConfig
            val parameters = JsonObject(
                mapOf(
                    "allowedAuthMethods" to JsonArray(config.allowedAuthMethods.map { JsonPrimitive(it) }),
                    "allowedCardNetworks" to JsonArray(config.allowedCardNetworks.map { JsonPrimitive(it) })
                )
            )
            val tokenization = JsonObject(
                mapOf(
                    "type" to JsonValues.primitive("PAYMENT_GATEWAY"),
                    "parameters" to JsonObject(
                        mapOf(
                            "gateway" to JsonValues.primitive(config.gateway),
                            "gatewayMerchantId" to JsonValues.primitive(first as String?)
                        )
                    )
                )
            )
            (input as ArrayBuilder).add(
                JsonObject(
                    mapOf(
                        "type" to JsonValues.primitive("CARD"),
                        "parameters" to parameters,
                        "tokenizationSpecification" to tokenization
                    )
                )
            )
            Unit
        }
        else -> throw IllegalStateException("BoundFunction kind $kind")
    }
}
