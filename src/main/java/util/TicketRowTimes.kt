package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import java.time.Duration
import app.util2.resolveDrawable as resolveDrawableCompat

/** This many days as a java.time Duration (a week: 7.duration()). */
fun Int.duration(): Duration = days

/** The drawable [id] for this context's theme (app.util2's lookup, under the name the ticket rows import). */
fun Context.resolveDrawable(@DrawableRes id: Int): Drawable? = resolveDrawableCompat(id)
