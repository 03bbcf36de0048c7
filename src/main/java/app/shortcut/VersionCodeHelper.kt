package app.shortcut

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/** The app's version code as a long (API 28's longVersionCode, the int versionCode before). */
object VersionCodeHelper {
    @JvmStatic
    fun longVersionCode(packageInfo: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
