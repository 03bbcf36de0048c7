/*
 * Routes drawable lookups through AppCompatResources; the map screen helpers' getDrawableCompat
 * calls it.
 */
package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The app's drawables, vectors included. */
object Drawables {
    /**
     * Nullable because AppCompatResources.getDrawable declares its result nullable.
     */
    fun get(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
