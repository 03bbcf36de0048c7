package app.font

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads font resources (res/font). */
object FontLoader {
    /** The typeface of the font resource [id]; null when it can't be loaded. */
    fun loadFont(@FontRes id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
