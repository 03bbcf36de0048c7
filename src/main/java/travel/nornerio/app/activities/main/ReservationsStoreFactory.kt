package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reservations.ReservationsStore

class ReservationsStoreFactory : Function2<Scope, ParametersHolder, ReservationsStore> {

  /**
   * The store is built on the scope's StoreManager, and each call yields a new instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ReservationsStore =
    ReservationsStore(scope.get())
}
