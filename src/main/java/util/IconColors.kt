package util

import android.content.Context
import android.graphics.Color
import stoppanel.PanelIcon

object IconColors {
    /** The colour for an icon the app does not have: its own colour if it parses, else grey. */
    fun resolve(icon: PanelIcon?, context: Context): Int = icon?.color?.let { ColorParser.parse(it)?.toInt() } ?: Color.GRAY
}
