package app.util2

import app.map.overlay.MapAreaObserver
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory1
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory5
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory7
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory9
import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

/** The stop-calls screen's map definitions, in the StopCallsActivity scope (LambdaDispatcher kind 15). */
object StopCallsModules {

    /**
     * The map the stop-calls screen injects: the orchestrator that holds the layers and hands them
     * the map, the route layer (the route's line and stops, the selected stop), the vehicles layer
     * and the visible-area layer (its throttled area changes redraw the route's stops). Each is a
     * factory definition, as the Google map module's factories build them (guess: which of these the
     * screen's map names stand for is the map helper's; they are served here under their own classes).
     */
    fun registerStopCalls(scope: ScopeDSL) {
        scope.factory<GoogleMapOrchestrator>(definition = GoogleMapModuleKtFactory1())
        scope.factory<GoogleMapRouteManager>(definition = GoogleMapModuleKtFactory9())
        scope.factory<GoogleMapVehicleManager>(definition = GoogleMapModuleKtFactory5())
        scope.factory<MapAreaObserver>(definition = GoogleMapModuleKtFactory7())
    }
}
