package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour by resource id, resolved against [context]'s theme. */
object Colors {
    @JvmStatic
    fun get(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
