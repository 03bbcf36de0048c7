package viewext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.util3.getIconColor
import app.util3.loadIconDrawable
import co.zenbevo.android.lib.models_common.icons.IconModel
import icons.IconProvider

/** The icon's drawable from [iconManager], or the placeholder when it has none (app.util3.loadIconDrawable). */
fun IconModel?.getIconDrawable(context: Context, iconManager: IconProvider, @DrawableRes placeholderIconResId: Int): Drawable? =
    loadIconDrawable(context, iconManager, placeholderIconResId)

/** The icon's background colour (app.util3.getIconColor). */
@ColorInt
fun IconModel?.getIconBackgroundColour(context: Context): Int = getIconColor(context)

/** Tints the image with [colour]; null clears the tint. */
fun ImageView.setTintColour(@ColorInt colour: Int?) {
    ImageViewCompat.setImageTintList(this, colour?.let(ColorStateList::valueOf))
}

/** Tints the image with the colour resource [colorRes]; null clears the tint. */
fun ImageView.setTintResource(@ColorRes colorRes: Int?) {
    ImageViewCompat.setImageTintList(this, colorRes?.let { ContextCompat.getColorStateList(context, it) })
}
