package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.DrawableRes
import location.FragmentModuleScope

/** The drawable [id] (vectors included), or null when it can't be loaded. */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = Drawables.get(this, id)

/** This many density-independent pixels in pixels, rounded down. */
fun Int.toPx(displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics).toInt()

/** Whether a location permission request that returned without prompting holds fine or coarse location. */
fun FragmentModuleScope.isGranted(): Boolean = fineGranted || coarseGranted
