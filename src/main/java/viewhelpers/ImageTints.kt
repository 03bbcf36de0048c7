package viewhelpers

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/** Tints the image with the colour resource [colorRes]. */
fun ImageView.setTintResource(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, colorRes))
}

/** Tints the image with [colorRes] when it shows one; an empty view is left as it is. */
fun ImageView.setOptionalTintResource(@ColorRes colorRes: Int) {
    if (drawable != null) setTintResource(colorRes)
}
