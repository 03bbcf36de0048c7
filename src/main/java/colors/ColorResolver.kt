package colors

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Colours by resource id, and by theme attribute where the caller holds one. */
object ColorResolver {
    @JvmStatic
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorStateList(colorRes: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    @JvmStatic
    fun resolve(colorRes: Int, context: Context): ColorStateList? = getColorStateList(colorRes, context)

    /** The colour the theme gives [attr]: its colour-state-list resource, or its plain value. */
    @JvmStatic
    fun colorStateList(attr: Int, context: Context): ColorStateList? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) getColorStateList(value.resourceId, context) else ColorStateList.valueOf(value.data)
    }
}
