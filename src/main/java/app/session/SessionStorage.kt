package app.session

import android.content.Context

/** The session's stored values, in their own preferences file. */
class SessionStorage(context: Context) {
    val preferences = context.getSharedPreferences("session_storage", Context.MODE_PRIVATE)
}
