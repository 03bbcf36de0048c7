package co.zenbevo.android.lib.visual_validation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A passed visual validation, carrying its code (guess: name from pelnevik.ParcelCreator's read). */
@Serializable
@Parcelize
data class ValidationSuccessModel(val code: String) : Parcelable
