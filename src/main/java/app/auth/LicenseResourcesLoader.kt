package app.auth

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Pair

object LicenseResourcesLoader {
    /**
     * The resources of [packageName] (where the licence layouts live) and the package, or the
     * app's own when that package cannot be loaded.
     */
    fun load(context: Context, packageName: String): Pair<Resources, String> = try {
        Pair(context.packageManager.getResourcesForApplication(packageName), packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        Pair(context.resources, context.packageName)
    }
}
