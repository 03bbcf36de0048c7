package app.settings

import android.content.Context

/** The app's stored settings, in their own preferences file. */
class SettingsStorage(context: Context) {
    val preferences = context.getSharedPreferences("settings_storage", Context.MODE_PRIVATE)
}
