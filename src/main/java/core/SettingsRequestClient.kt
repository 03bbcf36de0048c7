/*
 * Turns a settings request into the query parameters and headers of an HttpGetRequest, and turns
 * the resulting HttpResponse into JSON. A caller builds the GET from queryParamsFor, fills it with
 * applyHeaders before execute, and then hands the response to parseResponse.
 */
package core

import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import settingsdata.SettingsRequest

/** Asks the settings server for the app's settings (Crashlytics' DefaultSettingsSpiCall). */
class SettingsRequestClient(val url: String) {
    /** A 200, 201, 202 or 203 answer's JSON; anything else, or bad JSON, gives null. */
    fun parseResponse(response: HttpResponse): JSONObject? {
        if (response.code !in 200..203) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: ${response.code}) from $url")
            return null
        }
        return try {
            // A null body returns null from the whole function, before any parsing.
            JSONObject(response.body ?: return null)
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from $url", e)
            null
        }
    }

    companion object {
        /**
         * buildMap keeps insertion order, so the query lists build_version, display_version,
         * source and then instance; instance is left out when it is null or empty.
         */
        fun queryParamsFor(request: SettingsRequest): Map<String, String> = buildMap {
            put("build_version", request.buildVersion)
            put("display_version", request.displayVersion)
            put("source", request.source.toString())
            request.instanceId?.takeIf { it.isNotEmpty() }?.let { put("instance", it) }
        }

        fun applyHeaders(get: HttpGetRequest, request: SettingsRequest) {
            // Assigning into the map replaces any earlier value under the same header name.
            get.headers["X-CRASHLYTICS-GOOGLE-APP-ID"] = request.googleAppId
            get.headers["X-CRASHLYTICS-API-CLIENT-TYPE"] = "android"
            get.headers["Accept"] = "application/json"
            get.headers["X-CRASHLYTICS-DEVICE-MODEL"] = request.deviceModel
            get.headers["X-CRASHLYTICS-OS-BUILD-VERSION"] = request.osBuildVersion
            get.headers["X-CRASHLYTICS-OS-DISPLAY-VERSION"] = request.osDisplayVersion
            get.headers["X-CRASHLYTICS-INSTALLATION-ID"] = request.installId
        }
    }
}
