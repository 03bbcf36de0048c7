package app.mappers

/**
 * Fallback values of the LittlePay Google Pay settings, comma separated as the remote values are:
 * kind 27 the card networks, kind 28 the authentication methods. guess: Google Pay's standard sets.
 */
class ConfigValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        27 -> "AMEX,DISCOVER,MASTERCARD,VISA"
        28 -> "PAN_ONLY,CRYPTOGRAM_3DS"
        else -> throw IllegalStateException("kind $kind")
    }
}
