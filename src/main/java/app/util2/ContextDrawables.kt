package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** The drawable resource [id] for this context's theme; the resource must exist. */
fun Context.resolveDrawable(@DrawableRes id: Int): Drawable =
    requireNotNull(ThemeColors.resolveDrawable(this, id)) { "No drawable resource $id" }
