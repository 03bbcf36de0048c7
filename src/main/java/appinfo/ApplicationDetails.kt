package appinfo

/** The app as the settings server knows it: its Firebase app id and its Android version. */
data class ApplicationDetails(val appId: String, val androidDetails: AndroidDetails) {
    data class AndroidDetails(val packageName: String, val versionName: String, val versionCode: String)
}
