package helpers

import android.content.Context
import android.provider.Settings

/** Whether the system runs animations: the animator duration scale is not switched off (absent counts as on). */
fun Context.checkFlag(): Boolean =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
