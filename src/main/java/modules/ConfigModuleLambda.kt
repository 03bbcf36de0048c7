package modules

import adsconfig.AdsClientConfig
import adsconfig.AdsConfig
import adsdata.AdsRepository
import adsdata.AdsService
import apiclient.ApiClientBuilder
import apiclient.ApiVersion
import callbacks.OptionCallbacks
import co.zenbevo.android.lib.ads.`DIKt$adsModule$lambda$4$$inlined$singleOf$1`
import co.zenbevo.android.lib.dvd.`DIKt$dvdModule$lambda$8$$inlined$singleOf$1`
import co.zenbevo.android.lib.purchase_api.`DIKt$purchaseModule$lambda$8$$inlined$singleOf$1`
import co.zenbevo.android.lib.purchase_api.`DIKt$purchaseModule$lambda$8$$inlined$singleOf$2`
import purchase.PurchaseService
import co.zenbevo.android.lib.purchase_api.payment.`DIKt$paymentModule$lambda$7$$inlined$singleOf$1`
import co.zenbevo.android.lib.search_api.`DIKt$searchModule$lambda$6$$inlined$singleOf$default$1`
import app.config2.ConfigProvider
import definitions.DefinitionLambdas
import app.vehicle.DvdRepository
import dvdconfig.DvdConfig
import dvddata.DvdClientConfig
import dvddata.DvdManager
import dvddata.DvdRepositoryImpl
import dvddata.DvdService
import feedback.FeedbackConfig
import handlers.BindingHandlers
import lambdas.OptionLambdas
import paymentapi.PaymentRepository
import paymentconfig.PaymentConfig
import paymentdata.PaymentClientConfig
import paymentdata.PaymentManager
import paymentdata.PaymentRepositoryImpl
import providers.ProviderLambdas
import purchaseconfig.PurchaseConfig
import purchasedata.PurchaseClientConfig
import purchase.PurchaseRepository
import searchapi.SearchClientConfig
import searchapi.SearchRepositoryImpl
import search.SearchConfig
import searchhistory.SearchRepository
import searchservice.SearchService
import app.config4.RemoteConfigSettings as AppSettings
import settings.Environment
import setup.SetupLambdas
import travel.nornerio.app.utils.feedback.`DIKt$nornerioFeedbackModule$lambda$2$$inlined$singleOf$1`
import wiring.WiringLambdas
import app.util2.DefinitionBinder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Module definitions, API client builder setup, base URL and version selectors
 * that depend on the config provider; [variant] selects which one runs.
 */
class ConfigModuleLambda(
    @JvmField val configProvider: ConfigProvider,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    /**
     * The type of input depends on variant. The module variants (0, 1, 5, 6, 10, 14) cast it to
     * Module and the builder variants (3, 8, 12, 16) cast it to ApiClientBuilder. The
     * base URL and version variants ignore it. Passing the wrong type throws ClassCastException,
     * and every module or builder branch returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                // Every type in this module is registered as a singleton in the root scope without
                // a named qualifier, so each type can be resolved once per container.
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 0)
                val configFactory = module.single<FeedbackConfig>(definition = configDefinition as Definition<FeedbackConfig>)
                val options = OptionCallbacks(29)
                val serviceDefinition = `DIKt$nornerioFeedbackModule$lambda$2$$inlined$singleOf$1`()
                val serviceFactory = module.single<FeedbackService>(definition = serviceDefinition as Definition<FeedbackService>)
                // Options are applied only after the factory is registered, because the binding
                // wraps both the module and that factory. OptionCallbacks is created earlier, but
                // nothing runs until onOptions.
                DefinitionBinder.bind(serviceFactory, options)
                return Unit
            }
            1 -> {
                val module = input as Module
                // The ConfigDefinition index is separate from this class's variant. Each config
                // type is tied to one fixed index, so changing a number here changes which config
                // the singleton produces.
                val configDefinition = ConfigDefinition(configProvider, 1)
                val configFactory = module.single<SearchConfig>(definition = configDefinition as Definition<SearchConfig>)
                // The client config is registered as its own singleton next to SearchConfig, with
                // the same root scope and eager rule.
                val clientConfigDefinition = ConfigDefinition(configProvider, 2)
                val clientConfigFactory = module.single<SearchClientConfig>(definition = clientConfigDefinition as Definition<SearchClientConfig>)
                val serviceDefinition = DefinitionLambdas(23)
                val serviceFactory = module.single<SearchService>(definition = serviceDefinition as Definition<SearchService>)
                val repositoryDefinition = `DIKt$searchModule$lambda$6$$inlined$singleOf$default$1`()
                val repositoryFactory = module.single<SearchRepositoryImpl>(definition = repositoryDefinition as Definition<SearchRepositoryImpl>)
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(SearchRepository::class)
                return Unit
            }
            2 -> {
                // The base URL is read from the current AppSettings on each call rather than
                // captured when this instance is built. The casts throw if the provider or
                // environment returns another type.
                return (configProvider.get<AppSettings>().environment() as Environment).apiBaseUrl()
            }
            3 -> {
                val builder = input as ApiClientBuilder
                // Each builder branch installs a selector whose variant is one higher (3→4, 8→9,
                // 12→13, 16→17). That selector is a new instance sharing the same configProvider,
                // so it reads settings whenever the builder calls it.
                builder.versionSelector = ConfigModuleLambda(configProvider, 4)
                val version = ApiVersion.DEFAULT
                // The name is paired with ApiVersion.DEFAULT. The actual version string comes from
                // the selector set just above.
                builder.nameAndVersion = Pair("Search Api", version)
                return Unit
            }
            4 -> {
                configProvider.get<AppSettings>().environment()
                // Whatever environment is active, the version string returned is "2".
                return "2"
            }
            5 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 3)
                val configFactory = module.single<AdsConfig>(definition = configDefinition as Definition<AdsConfig>)
                val clientConfigDefinition = ConfigDefinition(configProvider, 4)
                val clientConfigFactory = module.single<AdsClientConfig>(definition = clientConfigDefinition as Definition<AdsClientConfig>)
                val serviceDefinition = DefinitionLambdas(24)
                val serviceFactory = module.single<AdsService>(definition = serviceDefinition as Definition<AdsService>)
                // These options are built before the repository definition but only take effect
                // through onOptions after the repository is registered.
                val options = OptionLambdas(20)
                val repositoryDefinition = `DIKt$adsModule$lambda$4$$inlined$singleOf$1`()
                val repositoryFactory = module.single<AdsRepository>(definition = repositoryDefinition as Definition<AdsRepository>)
                DefinitionBinder.bind(repositoryFactory, options)
                return Unit
            }
            6 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 5)
                val configFactory = module.single<PurchaseConfig>(definition = configDefinition as Definition<PurchaseConfig>)
                val clientConfigDefinition = ConfigDefinition(configProvider, 6)
                val clientConfigFactory = module.single<PurchaseClientConfig>(definition = clientConfigDefinition as Definition<PurchaseClientConfig>)
                // Each purchase definition gets its own handler. Repository options are applied
                // before the service is registered, and service options after it is registered.
                val repositoryOptions = BindingHandlers(3)
                val repositoryDefinition = `DIKt$purchaseModule$lambda$8$$inlined$singleOf$1`()
                val repositoryFactory = module.single<PurchaseRepository>(definition = repositoryDefinition as Definition<PurchaseRepository>)
                DefinitionBinder.bind(repositoryFactory, repositoryOptions)
                val serviceOptions = BindingHandlers(4)
                val serviceDefinition = `DIKt$purchaseModule$lambda$8$$inlined$singleOf$2`()
                val serviceFactory = module.single<PurchaseService>(definition = serviceDefinition as Definition<PurchaseService>)
                DefinitionBinder.bind(serviceFactory, serviceOptions)
                return Unit
            }
            7 -> {
                return (configProvider.get<AppSettings>().environment() as Environment).apiBaseUrl()
            }
            8 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 9)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Purchase Api", version)
                return Unit
            }
            9 -> {
                configProvider.get<AppSettings>().environment()
                return "2"
            }
            10 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 10)
                val configFactory = module.single<DvdConfig>(definition = configDefinition as Definition<DvdConfig>)
                val clientConfigDefinition = ConfigDefinition(configProvider, 11)
                val clientConfigFactory = module.single<DvdClientConfig>(definition = clientConfigDefinition as Definition<DvdClientConfig>)
                val serviceDefinition = ProviderLambdas(19)
                val serviceFactory = module.single<DvdService>(definition = serviceDefinition as Definition<DvdService>)
                val repositoryDefinition = ProviderLambdas(20)
                val repositoryFactory = module.single<DvdRepositoryImpl>(definition = repositoryDefinition as Definition<DvdRepositoryImpl>)
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(DvdRepository::class)
                // Only the manager receives extra options. The config, client config, service and
                // repository definitions are registered without them.
                val managerOptions = SetupLambdas(26)
                val managerDefinition = `DIKt$dvdModule$lambda$8$$inlined$singleOf$1`()
                val managerFactory = module.single<DvdManager>(definition = managerDefinition as Definition<DvdManager>)
                DefinitionBinder.bind(managerFactory, managerOptions)
                return Unit
            }
            11 -> {
                return (configProvider.get<AppSettings>().environment() as Environment).apiBaseUrl()
            }
            12 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 13)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Acme Vehicle Details API", version)
                return Unit
            }
            13 -> {
                configProvider.get<AppSettings>().environment()
                return "2"
            }
            14 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 12)
                val configFactory = module.single<PaymentConfig>(definition = configDefinition as Definition<PaymentConfig>)
                val clientConfigDefinition = ConfigDefinition(configProvider, 13)
                val clientConfigFactory = module.single<PaymentClientConfig>(definition = clientConfigDefinition as Definition<PaymentClientConfig>)
                val repositoryDefinition = ProviderLambdas(22)
                val repositoryFactory = module.single<PaymentRepositoryImpl>(definition = repositoryDefinition as Definition<PaymentRepositoryImpl>)
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(PaymentRepository::class)
                // As in variant 10, only the manager gets options, and they are applied after its
                // factory and eager entry exist.
                val managerOptions = WiringLambdas(8)
                val managerDefinition = `DIKt$paymentModule$lambda$7$$inlined$singleOf$1`()
                val managerFactory = module.single<PaymentManager>(definition = managerDefinition as Definition<PaymentManager>)
                DefinitionBinder.bind(managerFactory, managerOptions)
                return Unit
            }
            15 -> {
                return (configProvider.get<AppSettings>().environment() as Environment).apiBaseUrl()
            }
            16 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 17)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Payment Api", version)
                return Unit
            }
            else -> {
                configProvider.get<AppSettings>().environment()
                // This branch serves variant 17, the selector installed by variant 16, and also
                // any variant not listed above. All of them return "2".
                return "2"
            }
        }
    }
}
