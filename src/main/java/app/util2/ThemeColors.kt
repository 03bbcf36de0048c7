package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ResourceManagerInternal

/** Theme colours and drawables looked up from a context. */
object ThemeColors {

    @JvmStatic
    fun resolveDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** A drawable with the tint its resource declares. */
    @JvmStatic
    fun getTintedDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** The colour a theme attribute names; transparent when the theme lacks it. */
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    @JvmStatic
    fun resolveColorAttr(attr: Int, context: Context): Int = resolveColor(attr, context)

    /** A colour list from a styled attribute, following a referenced colour resource. */
    @JvmStatic
    fun resolveColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        val id = attributes.getResourceId(index, 0)
        return if (id != 0) AppCompatResources.getColorStateList(context, id) else attributes.getColorStateList(index)
    }

    /** Black on light colours, white on dark ones. */
    @JvmStatic
    fun contrastingTextColor(color: Int, context: Context): Int =
        if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE

    @JvmStatic
    fun contrastingColor(color: Int, context: Context): Int = contrastingTextColor(color, context)

    @JvmStatic
    fun contrastColor(color: Int, context: Context): Int = contrastingTextColor(color, context)
}

/** Black or white, whichever reads on this colour (see [ThemeColors.contrastingTextColor]). */
fun Int.contrastingTextColor(context: Context): Int = ThemeColors.contrastingTextColor(this, context)
