/*
 * Builds a MapFragment from fifteen dependencies looked up in the given Koin scope, among them the
 * map layer manager and six overlay or marker handlers, and returns the fragment typed as Any.
 */
package travel.nornerio.app.activities.main

import app.ads.InterstitialPolicy
import components.ComponentHolder
import config.ConfigManager
import connectivity.ConnectivityMonitor
import analytics.events.EventTag
import app.favourites.AccountScopedModel
import favourites.FavouritesRepository
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import mapbounds.MapBounds
import mapoverlays.CameraOverlay
import mapoverlays.LocationOverlay
import mapoverlays.MapLayerManager
import mapoverlays.MarkerEventHandler
import mapoverlays.PolylineOverlay
import mapoverlays.RouteOverlay
import mapoverlays.StopOverlay
import app.navigation2.ScreenRegistry
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.map.MapFragment

class MapFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // The arguments are resolved in the listed order and each names its type, so a reordered
        // constructor has to be matched here line by line; the first type missing from the scope
        // makes Koin throw and skips the remaining lookups.
        return MapFragment(
            `$this$fragment`.get<FavouritesRepository>(),
            `$this$fragment`.get<MapLayerManager>(),
            `$this$fragment`.get<LocationOverlay>(),
            `$this$fragment`.get<MarkerEventHandler>(),
            `$this$fragment`.get<RouteOverlay>(),
            `$this$fragment`.get<CameraOverlay>(),
            `$this$fragment`.get<StopOverlay>(),
            `$this$fragment`.get<PolylineOverlay>(),
            `$this$fragment`.get<ConfigManager>(),
            `$this$fragment`.get<InterstitialPolicy>(),
            `$this$fragment`.get<ConnectivityMonitor>(),
            `$this$fragment`.get<MapBounds>(),
            `$this$fragment`.get<AccountScopedModel>(),
            `$this$fragment`.get<ScreenRegistry>(),
            `$this$fragment`.get<EventTag>()
        )
    }
}
