package travel.nornerio.app.activities.main

import app.ads.InterstitialPolicy
import components.ComponentHolder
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
import travel.ticketless.app.activities.main.travel.map.MapFragment

/**
 * Creates a MapFragment with fifteen positional arguments. The arity 2 given to Lambda matches the
 * Scope and InstanceContext parameters of invoke.
 */
class MapFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // Seven overlay and layer types sit between FavouritesRepository and ComponentHolder. The
        // whole list must follow MapFragment's constructor order, so a new or moved parameter
        // needs the same change here.
        return MapFragment(
            `$this$fragment`.b(null, null, FavouritesRepository::class),
            `$this$fragment`.b(null, null, MapLayerManager::class),
            `$this$fragment`.b(null, null, LocationOverlay::class),
            `$this$fragment`.b(null, null, MarkerEventHandler::class),
            `$this$fragment`.b(null, null, RouteOverlay::class),
            `$this$fragment`.b(null, null, CameraOverlay::class),
            `$this$fragment`.b(null, null, StopOverlay::class),
            `$this$fragment`.b(null, null, PolylineOverlay::class),
            `$this$fragment`.b(null, null, ComponentHolder::class),
            `$this$fragment`.b(null, null, InterstitialPolicy::class),
            `$this$fragment`.b(null, null, ConnectivityMonitor::class),
            `$this$fragment`.b(null, null, MapBounds::class),
            `$this$fragment`.b(null, null, AccountScopedModel::class),
            `$this$fragment`.b(null, null, ScreenRegistry::class),
            `$this$fragment`.b(null, null, EventTag::class)
        )
    }
}
