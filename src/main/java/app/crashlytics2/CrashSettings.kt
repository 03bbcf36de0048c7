package app.crashlytics2

import app.time.ClockProvider
import org.json.JSONObject

/** The crash reporter's settings and when they expire (epoch millis). */
class CrashSettings(val expiresAtMillis: Long, val json: JSONObject)

/** Reads crash reporter settings of one settings version from their JSON. */
interface CrashSettingsTransform {
    fun fromJson(clock: ClockProvider, json: JSONObject): CrashSettings
}
