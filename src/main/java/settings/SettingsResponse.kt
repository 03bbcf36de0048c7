package settings

/** The settings server's answer: its HTTP status and body. */
data class SettingsResponse(val code: Int, val body: String?)
