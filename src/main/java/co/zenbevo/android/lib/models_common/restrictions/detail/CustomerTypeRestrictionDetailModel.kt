/*
 * Holds a customer-type restriction's label, usable both as JSON through kotlinx serialization and
 * as a Parcelable.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import models.RestrictionDetail

@Parcelize
@Serializable
data class CustomerTypeRestrictionDetailModel(
    override val label: String
) : RestrictionDetail, Parcelable
