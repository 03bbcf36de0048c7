/*
 * Describes an expiration restriction by a label plus optional start time, end time and duration,
 * for JSON or Parcel transport.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.duration.DurationModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import models.RestrictionDetail
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

/**
 * Absent JSON keys for the three optional fields decode to null through their defaults.
 */
@Parcelize
@Serializable
data class ExpirationRestrictionDetailModel(
    override val label: String,
    @Serializable(with = ZonedDateTimeSerializer::class) val startTime: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class) val endTime: ZonedDateTime? = null,
    val duration: DurationModel? = null
) : RestrictionDetail, Parcelable
