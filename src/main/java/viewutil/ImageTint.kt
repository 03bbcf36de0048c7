package viewutil

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/** Tints the image with [tint]; null clears the tint. */
fun ImageView.setTintColor(@ColorInt tint: Int?) {
    ImageViewCompat.setImageTintList(this, tint?.let { ColorStateList.valueOf(it) })
}
