package app.settingsv3

import app.crashlytics2.CrashSettings
import app.crashlytics2.CrashSettingsTransform
import app.time.ClockProvider
import org.json.JSONObject

/** Version 3 settings: they expire at expires_at, or cache_duration seconds (default an hour) from now. */
class SettingsV3Transform(val kind: Int) : CrashSettingsTransform {
    override fun fromJson(clock: ClockProvider, json: JSONObject): CrashSettings {
        val expiresAt = if (json.has("expires_at")) {
            json.getLong("expires_at")
        } else {
            clock.currentTimeMillis() + json.optLong("cache_duration", 3600) * 1000
        }
        return CrashSettings(expiresAt, json)
    }
}
