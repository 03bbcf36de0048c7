package app.util2

import app.favourites.api.AnalyticsTracker
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.favourites.mapping.FavouritesRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Reads the app's own PackageInfo across API levels, and exposes the favourites stream of an
 * analytics tracker.
 */
object PackageUtil {
    
    fun getPackageInfo2(flags: Int, context: Context): PackageInfo {
        // API 33 added a PackageInfoFlags overload taking a Long; older releases use the
        // deprecated Int overload.
        return if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        }
        else {
            @Suppress("deprecation") context.packageManager.getPackageInfo(context.packageName, flags)
        }
    }
    
    fun asObservable(tracker: AnalyticsTracker): ObservableMap<*, *> {
        // Throws ClassCastException unless tracker is a FavouritesRepository.
        return (tracker as FavouritesRepository).favouritesOfType(null)
    }

}
