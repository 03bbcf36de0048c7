package lambdaset

import jsonbuild.JsonValues
import jsonbuild.ObjectBuilder
import littlepay.GooglePayConfig

/**
 * Fills a JSON object builder from bound values, picked by [kind]. Kind 1: Google Pay's
 * transactionInfo: the final total price [amount] with its [label], in [currencyCode], in the
 * config's country.
 */
class BoundBuilder(
    val amount: String,
    val label: String,
    val config: GooglePayConfig,
    val currencyCode: String,
    val kind: Int
) : (ObjectBuilder) -> Unit {
    override fun invoke(builder: ObjectBuilder) {
        if (kind != 1) throw IllegalStateException("BoundBuilder kind $kind")
        builder.put("totalPriceStatus", JsonValues.primitive("FINAL"))
        builder.put("totalPrice", JsonValues.primitive(amount))
        builder.put("totalPriceLabel", JsonValues.primitive(label))
        builder.put("currencyCode", JsonValues.primitive(currencyCode))
        builder.put("countryCode", JsonValues.primitive(config.countryCode))
    }
}
