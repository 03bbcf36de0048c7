package app.theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour state list of the colour resource [colorRes], resolved in [context]'s theme. */
fun resolveColorStateList(@ColorRes colorRes: Int, context: Context): ColorStateList? =
    ContextCompat.getColorStateList(context, colorRes)
