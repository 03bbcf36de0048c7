package app.util2

import android.content.Context

/** Whether [context] holds [permission]. */
fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)
