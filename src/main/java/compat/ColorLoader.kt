package compat

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Loads the app's colour resources. */
object ColorLoader {
    /** The colour [id] in [context]'s theme. */
    @ColorInt
    @JvmStatic
    fun load(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
