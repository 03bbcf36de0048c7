package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.util2.resolveDrawable as resolveDrawableCompat

/** The drawable [id] for this context's theme (app.util2's lookup, under the name these views import). */
fun Context.resolveDrawable(@DrawableRes id: Int): Drawable? = resolveDrawableCompat(id)

/** [resolveDrawable] for callers that pass the context first. */
@JvmName("resolveDrawableFor")
fun resolveDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.resolveDrawable(id)
