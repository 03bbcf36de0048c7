package app.util3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Plain grey shapes shown where an image has not loaded. */
object PlaceholderDrawables {
    private const val PLACEHOLDER_COLOR = 0xFFE0E0E0.toInt()

    /** A placeholder that fills whatever bounds it is given. */
    fun placeholder(context: Context): Drawable = GradientDrawable().apply {
        setColor(PLACEHOLDER_COLOR)
    }

    /**
     * A square placeholder sized by the dimension [sizeRes]; [flags] are the caller's unused
     * defaults.
     */
    fun create(context: Context, sizeRes: Int, flags: Int): Drawable = GradientDrawable().apply {
        val size = context.resources.getDimensionPixelSize(sizeRes)
        setSize(size, size)
        setColor(PLACEHOLDER_COLOR)
    }
}
