package app.maps.sorting

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.clock.ClockService
import app.config4.RemoteConfigSettings
import app.format.DistanceFormatBase
import components.ComponentHolder
import connectivity.ConnectivityMonitor
import app.maps.MapPreferences
import search.SearchResultsCache

/**
 * The nearby stops list of the search screen: the stops around the user with their distances,
 * formatted by [distanceFormatter] and limited by the remote-config settings.
 */
class NearbyStopsViewModel(
    application: Application,
    val connectivityMonitor: ConnectivityMonitor,
    private val componentHolder: ComponentHolder,
    val distanceFormatter: DistanceFormatBase,
    val searchResultsCache: SearchResultsCache,
    val clockService: ClockService,
    val analytics: AnalyticsTracker,
    val mapPreferences: MapPreferences,
) : AndroidViewModel(application) {

    /** The remote-config settings, read anew on each call. */
    fun config(): RemoteConfigSettings = componentHolder.config

    fun currentSettings(): RemoteConfigSettings = config()
}
