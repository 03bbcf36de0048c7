package util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.material.color.MaterialColors

/** A plain placeholder in the theme's surface colour, shown where an image has not loaded yet. */
fun primarySurfacePlaceholderDrawable(context: Context): Drawable =
    ColorDrawable(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, Color.LTGRAY))
