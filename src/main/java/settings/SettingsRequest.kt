package settings

/** What Crashlytics' settings request tells the server about the app and the device. */
class SettingsRequest(
    val googleAppId: String,
    val deviceModel: String,
    val osBuildVersion: String,
    val osDisplayVersion: String,
    val installIdProvider: installations.InstallIdProvider,
    val instanceId: String?,
    val displayVersion: String,
    val buildVersion: String,
    val source: Int
)
