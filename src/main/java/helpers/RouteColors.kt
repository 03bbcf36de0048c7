package helpers

import android.content.Context
import android.graphics.Color

object RouteColors {
    /** The route's colour, or grey when it has none or it does not parse ([opaque] drops its alpha). */
    fun backgroundColor(context: Context, hex: String?, opaque: Boolean): Int {
        val color = parse(hex) ?: Color.GRAY
        return if (opaque) color or 0xFF000000.toInt() else color
    }

    /** The route's text colour; without one, white or black, whichever reads on the route colour. */
    fun textColor(context: Context, hex: String?, backgroundHex: String?): Int {
        parse(hex)?.let { return it }
        val background = parse(backgroundHex) ?: Color.GRAY
        val luminance = (0.299 * Color.red(background) + 0.587 * Color.green(background) + 0.114 * Color.blue(background)) / 255
        return if (luminance > 0.5) Color.BLACK else Color.WHITE
    }

    private fun parse(hex: String?): Int? = hex?.let {
        try {
            Color.parseColor(if (it.startsWith("#")) it else "#$it")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
