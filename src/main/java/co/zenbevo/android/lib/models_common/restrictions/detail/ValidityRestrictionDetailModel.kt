/*
 * Restriction detail pairing a label with optional validity windows, null by default, encodable
 * both by kotlinx.serialization and as an Android Parcelable.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityWindow
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import restriction.RestrictionDetailModel

@Serializable
@Parcelize
data class ValidityRestrictionDetailModel(
    override val label: String,
    val validityWindows: List<ValidityWindow>? = null,
) : RestrictionDetailModel, Parcelable
