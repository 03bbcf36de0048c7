package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** A colour state list by resource id, resolved against [context]'s theme. */
object ColorStateLists {
    @JvmStatic
    fun of(colorRes: Int, context: Context): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}
