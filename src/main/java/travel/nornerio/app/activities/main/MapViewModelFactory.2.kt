package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.map.MapViewModel

class MapViewModelFactory : Function2<Scope, ParametersHolder, MapViewModel> {

  /**
   * Fourteen dependencies are fetched from the scope in the listed order, each by its parameter
   * type; a missing definition makes Koin throw before construction.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MapViewModel =
    MapViewModel(
      application = scope.get(),
      componentHolder = scope.get(),
      mapPreferences = scope.get(),
      analyticsTracker = scope.get(),
      storeProvider = scope.get(),
      remoteConfig = scope.get(),
      analyticsTracker2 = scope.get(),
      accountRepository = scope.get(),
      mapStateHolder = scope.get(),
      infoPanelDependencies = scope.get(),
      reservationsDatabase = scope.get(),
      reservationsSyncService = scope.get(),
      agencyRepository = scope.get(),
      ticketStore = scope.get(),
    )
}
