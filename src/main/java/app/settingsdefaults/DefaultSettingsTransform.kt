package app.settingsdefaults

import app.crashlytics2.CrashSettings
import app.crashlytics2.CrashSettingsTransform
import app.time.ClockProvider
import org.json.JSONObject

/** Settings of an unknown version: the defaults, good for an hour. */
class DefaultSettingsTransform(val kind: Int) : CrashSettingsTransform {
    override fun fromJson(clock: ClockProvider, json: JSONObject): CrashSettings =
        CrashSettings(clock.currentTimeMillis() + 3_600_000L, JSONObject())
}
