package settingsdata

import com.google.firebase.crashlytics.internal.settings.Settings as CrashlyticsSettings
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference
import android.content.Context
import common.TaggedAction
import core.SettingsRequestClient
import com.google.android.gms.tasks.TaskCompletionSource

typealias Settings = CrashlyticsSettings

/** What the settings server is asked with (Crashlytics' SettingsRequest). */
data class SettingsRequest(
    val googleAppId: String,
    val deviceModel: String,
    val osBuildVersion: String,
    val osDisplayVersion: String,
    val installId: String,
    val instanceId: String?,
    val displayVersion: String,
    val buildVersion: String,
    val source: Int,
)

/**
 * Loads the crash reporter's settings (Crashlytics' SettingsController): the request, the server
 * client, the parser, the cache file (held by [cacheStore]), the current settings and the task
 * waiting for them.
 */
class SettingsController(
    val context: Context,
    val request: SettingsRequest,
    val parser: Parser,
    val cacheStore: TaggedAction,
    val client: SettingsRequestClient,
) {
    val settings = AtomicReference<Settings>()
    val settingsTask = AtomicReference(TaskCompletionSource<Any?>())

    fun interface Parser {
        fun parseSettings(json: JSONObject): Settings
    }

    companion object {
        fun logSettings(json: JSONObject, message: String) {
            if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
                android.util.Log.d("FirebaseCrashlytics", message + json.toString(), null)
            }
        }
    }
}
