package viewutils

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import app.util2.ThemeColors

/** Tints the image with the colour the theme attribute [attr] names; null clears the tint. */
fun ImageView.resolveTintColor(@AttrRes attr: Int?) {
    ImageViewCompat.setImageTintList(this, attr?.let { ColorStateList.valueOf(ThemeColors.resolveColor(it, context)) })
}

/** Tints the image with [color]; null clears the tint. */
fun ImageView.tintWithColor(@ColorInt color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}
