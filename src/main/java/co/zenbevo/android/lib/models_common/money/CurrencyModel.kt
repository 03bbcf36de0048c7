/*
 * Describes a currency by code plus an optional symbol, which deserializes to null when absent.
 */
package co.zenbevo.android.lib.models_common.money

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CurrencyModel(
    val code: String,
    val symbol: String? = null
) : Parcelable
