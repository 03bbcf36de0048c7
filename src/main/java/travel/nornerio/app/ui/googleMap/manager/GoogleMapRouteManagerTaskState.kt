package travel.nornerio.app.ui.googleMap.manager

import android.graphics.Bitmap
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.sync.Mutex

/*
 * The route manager's state under the names the route task files (getStopCallMarker, addRouteMarkers,
 * showRouteStops) read it by. The manager keeps its own members of these names private (its
 * polyline cache among them), so these extensions are what the task files see.
 */

/** The stop-call marker bitmaps, keyed "stopCallMarker:<colour>:<highlighted>". */
internal val GoogleMapRouteManager.routeCache: MutableMap<String, Bitmap>
    get() = stopCallMarkerCache

/** The manager's drawing lock. */
internal val GoogleMapRouteManager.mutex: Mutex
    get() = drawLock

/** Whether the route has stops shown. */
internal val GoogleMapRouteManager.loadingState: BehaviorSubject<Boolean>
    get() = routeLoadingState
