/*
 * Turns an icon spec into a new oval GradientDrawable filled with one colour taken from the spec,
 * with no icon id or badge drawn.
 */
package iconfactory

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import icons.ColoredIconSpec
import icons.IconSpec
import icons.PlainIconSpec

/** Draws stop icons: a round badge in the spec's colour. */
class IconFactoryImpl(private val context: Context) {
    fun create(spec: IconSpec): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // A ColoredIconSpec fills with its color and a PlainIconSpec with its stopColor; IconSpec
        // is sealed, so a new subclass will not compile until it is added here.
        setColor(
            when (spec) {
                is ColoredIconSpec -> spec.color
                is PlainIconSpec -> spec.stopColor
            }
        )
    }
}
