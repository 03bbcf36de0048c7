package app.colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Colour state lists read from resources (as a button's background tint). */
object ColorStateListUtils {
    /** The colour state list of [colorRes] in [context]'s theme. */
    fun fromResource(colorRes: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}
