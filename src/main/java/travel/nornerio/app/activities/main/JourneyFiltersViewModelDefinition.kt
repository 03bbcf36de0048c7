/*
 * Internal Koin factory that builds JourneyFiltersViewModelImpl from the Application, a
 * ComponentHolder and a StoreManager, all resolved from the scope in constructor order.
 */
package travel.nornerio.app.activities.main

import android.app.Application
import component.ComponentHolder
import app.journey.filters.JourneyFiltersViewModelImpl
import co.zenbevo.android.lib.persistence.store.StoreManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.StoreProvider

internal class JourneyFiltersViewModelDefinition : (Scope, ParametersHolder) -> JourneyFiltersViewModelImpl {

	override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyFiltersViewModelImpl {
		val application: Application = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		// This lookup is for StoreManager, not for the imported StoreProvider; the local's name
		// does not change which type Koin resolves.
		val storeProvider: StoreManager = scope.get()
		return JourneyFiltersViewModelImpl(application, componentHolder, storeProvider)
	}
}
