package littlepay

/**
 * The Google Pay settings of a payment provider: merchant, country, whether it runs against Google
 * Pay's test environment, the gateway that tokenizes the card and the card networks accepted.
 */
class GooglePayConfig(
    val merchantName: String,
    val countryCode: String,
    val testMode: Boolean,
    val gateway: String,
    val allowedCardNetworks: List<String> = listOf("MASTERCARD", "VISA"),
    val allowedAuthMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
)
