package helpers

import android.content.Context
import extensions.animationsEnabled

/** Whether the system runs animations (extensions.animationsEnabled under the name its callers use). */
fun Context.checkFlag(): Boolean = animationsEnabled(this)
