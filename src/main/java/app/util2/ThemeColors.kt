package app.util2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ResourceManagerInternal

/**
 * Resolves the color state list at [index], preferring the referenced color resource when there is one.
 */
fun resolveColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? =
    index.takeIf { typedArray.hasValue(it) }
        ?.let { typedArray.getResourceId(it, 0).takeIf { resourceId -> resourceId != 0 } }
        ?.let { W1.g_2.c(it, context) }
        ?: typedArray.getColorStateList(index)
/**
 * Loads a drawable through AppCompat's resource manager.
 */
fun resolveDrawable(context: Context, @DrawableRes id: Int): Drawable? =
    ResourceManagerInternal.get().getDrawable(context, id)
/**
 * Calculates the best text color (black or white) for a given background [backgroundColor].
 */
fun contrastingTextColor(backgroundColor: Int, context: Context): Int {
    // The weighted brightness ranges from 0 to 255. Pure yellow (255,255,0) gives about 225.9, so
    // it gets black text; mid grey 128 gives 128, so it gets white text.
    val brightness = (0.299 * Color.red(backgroundColor) + 0.587 * Color.green(backgroundColor) + 0.114 * Color.blue(backgroundColor))
    return W1.b_2.a(context, if (brightness > 186) R.color.ui_black else R.color.ui_white)
}
/**
 * Resolves a color theme attribute, falling back to magenta.
 */
fun resolveColorAttr(attrId: Int, context: Context): Int {
    val attrs = context.obtainStyledAttributes(intArrayOf(attrId))
    // Magenta is returned when the attribute does not resolve to a color.
    val resolved = attrs.getColor(0, Color.MAGENTA)
    // The TypedArray must not be read after recycle, so the value is copied out first.
    attrs.recycle()
    return resolved
}
