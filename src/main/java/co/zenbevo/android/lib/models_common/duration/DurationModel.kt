/*
 * Pairs an integer amount with a DurationUnit, serializable via kotlinx.serialization and passable
 * in Android Parcels.
 */
package co.zenbevo.android.lib.models_common.duration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DurationModel(
        val value: Int,
        val unit: DurationUnit,
) : Parcelable
