package co.zenbevo.android.lib.visual_validation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A passed visual validation, carrying its code (guess: name from pelnevik.ParcelCreator's read). */
@Parcelize
data class ValidationSuccessModel(val code: String) : Parcelable
