package co.zenbevo.android.lib.visual_validation.model

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/** A visual validation request: its code and when it was made (guess: names from pelnevik.ParcelCreator's reads). */
@Serializable
@Parcelize
data class ValidationRequestModel(val code: String, @Serializable(with = ZonedDateTimeSerializer::class) val date: ZonedDateTime) : Parcelable
