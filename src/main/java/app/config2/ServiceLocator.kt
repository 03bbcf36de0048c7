package app.config2

import android.content.Context
import app.config4.ServiceFactory
import app.providers.ProviderFactory
import travel.nornerio.app.client.NornerioApplication

class ServiceLocator(context: NornerioApplication, val configProvider: ConfigProvider){
    val context: Context = context
    val providerInstance = lazy(ProviderFactory(8))
    val serviceInstance = lazy(ServiceFactory(this, 0))
    val secondaryServiceInstance = lazy(ServiceFactory(this, 1))
    val secondaryProviderInstance = lazy(ProviderFactory(9))
    /**
     * Index 6 selects the module-list branch of AppComponentFactory.
     */
    val modulesLazy = lazy(AppComponentFactory(context, 6))
    /**
     * The first call builds every dependency module, and later calls return the same list.
     */
    fun getModules(): List<*> {
        return modulesLazy.value as List<*>
    }
}
