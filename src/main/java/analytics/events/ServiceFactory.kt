/*
 * Builds Koin single definitions from one class, where the integer id picks what invoke returns.
 * Most ids return the provider's config or base config, and id 8 returns the provider itself. Ids
 * 2, 6, 11 and any unlisted value ask the scope's PurchaseClient to create an instance for a
 * repository type, passing two ModuleInitializer objects with their own ids.
 */
package analytics.events

import app.config2.ConfigProvider
import functions.BinaryFunction
import dvddata.DvdService as DvdRepository
import modules.ConfigModuleLambda as ModuleInitializer
import app.work.PaymentApi
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import purchase.PurchaseClient
import purchase.PurchaseRepository
import searchhistory.SearchRepository

// Koin single definition; [id] selects which instance is built from [configProvider].
class ServiceFactory(private val configProvider: ConfigProvider, private val id: Int) :
    BinaryFunction<Scope, DefinitionParameters, Any> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        scope.run {
            // The qualified this reads the class's id, not any member named id on the Scope
            // receiver.
            return when (this@ServiceFactory.id) {
                0 -> configProvider.config()
                1 -> configProvider.config()
                // get resolves PurchaseClient from the current scope, so it must be defined there
                // before this id is requested.
                2 -> get<PurchaseClient>().create(
                    ModuleInitializer(configProvider, 2),
                    SearchRepository::class,
                    ModuleInitializer(configProvider, 3)
                )
                3 -> configProvider.config()
                4 -> configProvider.baseConfig()
                5 -> configProvider.config()
                6 -> get<PurchaseClient>().create(
                    ModuleInitializer(configProvider, 7),
                    PurchaseRepository::class,
                    ModuleInitializer(configProvider, 8)
                )
                7 -> configProvider.config()
                8 -> configProvider
                9 -> configProvider.baseConfig()
                10 -> configProvider.config()
                11 -> get<PurchaseClient>().create(
                    ModuleInitializer(configProvider, 11),
                    DvdRepository::class,
                    ModuleInitializer(configProvider, 12)
                )
                // Ids of 13 or more, and negative ids, fall through to the PaymentApi branch
                // below.
                12 -> configProvider.config()
                else -> get<PurchaseClient>().create(
                    ModuleInitializer(configProvider, 15),
                    PaymentApi::class,
                    ModuleInitializer(configProvider, 16)
                )
            }
        }
    }
}
