package installations

/** Gives the install's ids: Crashlytics' own install id and Firebase's installation id. */
interface InstallIdProvider {
    fun fetchIds(): InstallIds
}

/** The install's ids. */
class InstallIds(val crashlyticsInstallId: String, val firebaseInstallationId: String?)
