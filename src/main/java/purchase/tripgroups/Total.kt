/*
 * A fare sum, with a currency code that may be null.
 */
package purchase.tripgroups

import java.math.BigDecimal

data class Total(
        val currencyCode: String?,
        val value: BigDecimal
)
