/*
 * Restriction detail carrying only a label, encodable by kotlinx.serialization and passable
 * between Android components as a Parcelable.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import restriction.RestrictionDetailModel

@Serializable
@Parcelize
data class ZoneRestrictionDetailModel(
    override val label: String,
) : RestrictionDetailModel, Parcelable
