package travel.ticketless.app.ui.googleMap

import app.di3.BindingDispatcher
import app.map.overlay.MapAreaObserver
import app.map.overlay.MapLocationPresenter
import app.util2.DefinitionBinder
import org.koin.core.module.Module
import org.koin.dsl.module
import travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapJourneyManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager

/**
 * The Google map's Koin module: the orchestrator and its layers, each a factory (a map screen gets
 * its own), built by GoogleMapModuleKtFactory1..9 and also bound under the layer interface that
 * BindingDispatcher kinds 5..13 add (in the same order), which the map screens' constructors ask for
 * (the travel map, the journey planner's map). Nothing registered these factories; the MainActivity
 * scope's declarations include this module.
 */
val googleMapModule: Module = module {
    DefinitionBinder.bind(factory<GoogleMapOrchestrator>(definition = GoogleMapModuleKtFactory1()), BindingDispatcher(5))
    DefinitionBinder.bind(factory<MapLocationPresenter>(definition = GoogleMapModuleKtFactory2()), BindingDispatcher(6))
    DefinitionBinder.bind(factory<GoogleMapTransitManager>(definition = GoogleMapModuleKtFactory3()), BindingDispatcher(7))
    DefinitionBinder.bind(factory<GoogleMapPlaceManager>(definition = GoogleMapModuleKtFactory4()), BindingDispatcher(8))
    DefinitionBinder.bind(factory<GoogleMapVehicleManager>(definition = GoogleMapModuleKtFactory5()), BindingDispatcher(9))
    DefinitionBinder.bind(factory<GoogleMapJourneyManager>(definition = GoogleMapModuleKtFactory6()), BindingDispatcher(10))
    DefinitionBinder.bind(factory<MapAreaObserver>(definition = GoogleMapModuleKtFactory7()), BindingDispatcher(11))
    DefinitionBinder.bind(factory<GoogleMapCustomLocationManager>(definition = GoogleMapModuleKtFactory8()), BindingDispatcher(12))
    DefinitionBinder.bind(factory<GoogleMapRouteManager>(definition = GoogleMapModuleKtFactory9()), BindingDispatcher(13))
}
