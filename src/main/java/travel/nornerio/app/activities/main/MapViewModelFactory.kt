/*
 * Builds two different view models that share a simple name: invoke constructs
 * app.viewmodels.MapViewModel from six typed lookups in the Koin scope, while
 * createTravelMapViewModel builds the travel map's MapViewModel, which is imported under the
 * TravelMapViewModel alias to keep the two apart.
 */
package travel.nornerio.app.activities.main

import app.map.AccountRepository
import analytics.AnalyticsTracker
import android.app.Application
import components.ComponentHolder
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import app.viewmodels.MapViewModel
import mapstate.MapStateHolderContract
import org.koin.core.scope.Scope
import parameters.InstanceContext
import co.zenbevo.android.lib.persistence.store.StoreManager
import travel.nornerio.app.activities.main.travel.map.MapViewModel as TravelMapViewModel
import store.StoreProvider

class MapViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    /**
     * Only the scope feeds this constructor, because the context argument is not passed on.
     */
    override fun invoke(`$this$viewModel`: Scope, it: InstanceContext): Any {
        // In createTravelMapViewModel, by contrast, no lookup names a type, so Kotlin infers each
        // one from the matching constructor parameter and the order follows that constructor
        // without further changes.
        return MapViewModel(
            `$this$viewModel`.get<Application>(),
            `$this$viewModel`.get<StoreManager>(),
            `$this$viewModel`.get<AccountRepository>(),
            `$this$viewModel`.get<ComponentHolder>(),
            `$this$viewModel`.get<AnalyticsTracker>(),
            `$this$viewModel`.get<MapStateHolderContract>()
        )
    }

    /**
     * Creates the travel map's MapViewModel. Fourteen dependencies are fetched from the scope in
     * the listed order, each by its parameter type; a missing definition makes Koin throw before
     * construction.
     */
    fun createTravelMapViewModel(scope: Scope, params: InstanceContext): TravelMapViewModel =
        TravelMapViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
}
