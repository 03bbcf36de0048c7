/*
 * Holds a serializable, parcelable list of favourite records with an optional last-event time,
 * which is encoded through a custom serializer.
 */
package co.zenbevo.android.lib.favourites_api.model

import android.os.Parcelable

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import serialization.ZonedDateTimeSerializer

/**
 * lastEvent defaults to null, so serialized input without it still decodes, while items has no
 * default and must be present.
 */
@Serializable
@Parcelize
data class FavouriteListModel(
    @Serializable(with = ZonedDateTimeSerializer::class)
    val lastEvent: ZonedDateTime? = null,
    val items: List<FavouriteModel>
) : Parcelable
