/*
 * Describes a whole price: a gross amount, an optional overall tax rate and tax amount, and an
 * optional list of item lines.
 */
package co.zenbevo.android.lib.models_common.priceBreakdown

import android.os.Parcelable

import co.zenbevo.android.lib.models_common.money.MoneyModel

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import serialization.BigDecimalSerializer

import java.math.BigDecimal

/**
 * A null breakdown, the default, is distinct from an empty list; nothing here checks that item
 * amounts sum to the gross amount.
 */
@Parcelize
@Serializable
data class PriceBreakdownModel(
        val grossAmount: MoneyModel,
        @Serializable(with = BigDecimalSerializer::class)
        val taxRate: BigDecimal? = null,
        val taxAmount: MoneyModel? = null,
        val breakdown: List<PriceBreakdownItemModel>? = null
) : Parcelable
