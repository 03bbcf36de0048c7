package app.util2

import android.content.Context

/** Black or white, whichever reads on [color] (see [ThemeColors.contrastingTextColor]). */
fun contrastingTextColor(color: Int, context: Context): Int = ThemeColors.contrastingTextColor(color, context)
