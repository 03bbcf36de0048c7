package app.util2

import android.content.Context

/** The permission check of ParcelWriter.kt ([hasPermission]) in the static call form its callers use. */
object ParcelWriter {
    /** Whether [context] holds [permission]. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)
}
