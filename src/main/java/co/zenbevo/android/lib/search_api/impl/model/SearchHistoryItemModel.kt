/*
 * Pairs a search item with a zoned timestamp; ZonedDateTimeSerializer handles the timestamp, which
 * kotlinx serialization cannot encode on its own.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Parcelize
@Serializable
data class SearchHistoryItemModel(
        val item: SearchItemModel,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val timestamp: ZonedDateTime
) : Parcelable
