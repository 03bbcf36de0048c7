package extensions

import app.util3.ColorUtils

/** Colours given as text by the backend (agency branding). */
object Colors {
    /** The colour [color] names ("#RRGGBB", "#AARRGGBB", …), or null when it names none. */
    fun parseOrNull(color: String?): Int? = color?.let { ColorUtils.parseColorOrNull(it) }
}
