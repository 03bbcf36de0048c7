package extensions

import android.content.Context
import android.provider.Settings

/**
 * False when the system animator duration scale is 0 (animations turned off in the developer or
 * accessibility settings); an absent setting counts as 1, i.e. on.
 */
fun animationsEnabled(context: Context): Boolean =
    Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0f

fun areAnimationsEnabled(context: Context): Boolean = animationsEnabled(context)
