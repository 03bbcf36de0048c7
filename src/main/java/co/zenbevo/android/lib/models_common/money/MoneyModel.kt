package co.zenbevo.android.lib.models_common.money

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.BigDecimalSerializer
import java.math.BigDecimal

/**
 * BigDecimal needs an explicit serializer, since kotlinx.serialization has no built-in one; every
 * field is required.
 */
@Parcelize
@Serializable
data class MoneyModel(
    @Serializable(BigDecimalSerializer::class)
    val value: BigDecimal,
    val unitValue: Int,
    val displayValue: String,
    val currency: CurrencyModel,
) : Parcelable {
    /** The amount in the currency's minor units ([unitValue]), as the product list compares prices. */
    val amount: Int
        get() = unitValue

    /** The amount in minor units as a Long, as the Google Pay launch extras carry it. */
    val cost: Long
        get() = unitValue.toLong()
}
