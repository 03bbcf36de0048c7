package util

import android.graphics.Color

object ColorParser {
    /** A "#rrggbb" or "#aarrggbb" colour (the '#' optional), or null when it does not parse. */
    fun parse(text: String): Long? = try {
        Color.parseColor(if (text.startsWith("#")) text else "#$text").toLong()
    } catch (e: IllegalArgumentException) {
        null
    }
}
