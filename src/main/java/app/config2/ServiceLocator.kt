/*
 * Holds application services as lazy values: each factory runs on the first access to its value
 * and the result is kept. shortcuts casts the module list that AppComponentFactory produces for
 * index 6.
 */
package app.config2

import android.content.Context
import app.config4.ServiceFactory
import app.providers.ProviderFactory
import org.koin.core.module.Module
import travel.nornerio.app.client.NornerioApplication

class ServiceLocator(context: NornerioApplication, val configProvider: ConfigProvider){
    val context: Context = context
    val clock = lazy(ProviderFactory(8))
    val dependencyD = lazy(ServiceFactory(this, 0))
    val reservationSource = lazy(ServiceFactory(this, 1))
    val itemDispatcher = lazy(ProviderFactory(9))
    val modulesLazy = lazy(AppComponentFactory(context, 6))
    @Suppress("UNCHECKED_CAST")
    val shortcuts: List<Module>
        get() = modulesLazy.value as List<Module>
}
