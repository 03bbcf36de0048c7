package app.notification

import android.content.Context

/** What TypedDelegate's notification-icon kind draws its badged icons with: the app's context. */
interface IconHolder {
    val context: Context
}
