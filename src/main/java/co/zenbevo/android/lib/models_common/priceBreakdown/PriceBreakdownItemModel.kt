/*
 * Describes one typed line of a price breakdown: a gross amount, plus an optional tax rate, tax
 * amount and discount, usable in Android parcels and kotlinx serialization.
 */
package co.zenbevo.android.lib.models_common.priceBreakdown

import android.os.Parcelable

import co.zenbevo.android.lib.models_common.money.MoneyModel

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import serialization.BigDecimalSerializer

import java.math.BigDecimal

/**
 * The tax rate uses BigDecimalSerializer because kotlinx.serialization has no built-in BigDecimal
 * serializer; optional fields missing from input default to null.
 */
@Parcelize
@Serializable
data class PriceBreakdownItemModel(
        val type: PriceBreakdownItemType,
        val grossAmount: MoneyModel,
        @Serializable(with = BigDecimalSerializer::class)
        val taxRate: BigDecimal? = null,
        val taxAmount: MoneyModel? = null,
        val discount: PriceBreakdownDiscountModel? = null
) : Parcelable
