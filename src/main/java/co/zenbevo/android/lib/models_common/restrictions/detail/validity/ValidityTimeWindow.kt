/*
 * Time-of-day window holding two optional start and end pairs, display and plain, each encoded
 * with LocalTimeSerializer and also passable as an Android Parcelable.
 */
package co.zenbevo.android.lib.models_common.restrictions.detail.validity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.LocalTimeSerializer
import java.time.LocalTime

@Serializable
@Parcelize
data class ValidityTimeWindow(
    @Serializable(with = LocalTimeSerializer::class) val displayStart: LocalTime? = null,
    @Serializable(with = LocalTimeSerializer::class) val displayEnd: LocalTime? = null,
    @Serializable(with = LocalTimeSerializer::class) val start: LocalTime? = null,
    @Serializable(with = LocalTimeSerializer::class) val end: LocalTime? = null,
) : Parcelable
