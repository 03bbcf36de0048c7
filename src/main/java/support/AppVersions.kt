package support

import android.content.Context
import app.util2.PackageUtil

/** The app's own version. */
object AppVersions {
    /** The installed version name, "" when the package has none. */
    fun name(context: Context): String = PackageUtil.getPackageInfo2(0, context).versionName.orEmpty()
}
