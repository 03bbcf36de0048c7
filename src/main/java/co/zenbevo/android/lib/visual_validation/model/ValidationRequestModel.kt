package co.zenbevo.android.lib.visual_validation.model

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** A visual validation request: its code and when it was made (guess: names from pelnevik.ParcelCreator's reads). */
@Parcelize
data class ValidationRequestModel(val code: String, val date: ZonedDateTime) : Parcelable
