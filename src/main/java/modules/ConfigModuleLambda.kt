package modules

import app.config4.RemoteConfigSettings
import app.config4.AppClientConfig
import analytics.events.EventTag
import analytics.events.RatingPromptManager
import analytics.events.Renderer
import analytics.events.ServiceFactory as ConfigDefinition
import apiclient.ApiClientBuilder
import apiclient.ApiVersion
import providers.ProviderLambdas
import adsdata.AdsRepository
import lambdas.OptionLambdas
import app.checkout.PurchaseManager
import app.config2.ConfigProvider
import app.config4.AppClientConfig as AppSettings
import definitions.DefinitionLambdas
import app.feature.ActivityFeatureProvider
import app.feature.AdsLoader
import setup.SetupLambdas
import app.util2.DefinitionBinder
import app.vehicle.DvdApi
import app.vehicle.DvdRepository
import dvddata.DvdRepositoryImpl
import app.vehicle.ReadOnlyCollection
import app.work.PaymentApi
import app.work.PaymentMethodRepo
import app.work.ReadOnlyItemList
import auth.result.ImageLoader
import co.zenbevo.android.lib.ads.ActivityFeatureProviderFactory
import co.zenbevo.android.lib.dvd.DvdApiFactory
import co.zenbevo.android.lib.purchase_api.PurchaseManagerFactory
import co.zenbevo.android.lib.purchase_api.PurchaseServiceFactory
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import co.zenbevo.android.lib.purchase_api.payment.PaymentModuleSingleOf
import co.zenbevo.android.lib.search_api.SearchHistoryRepositoryFactory
import components.ComponentHolder
import dvddata.DvdService
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import paymentmethods.PaymentMethodService
import purchase.PurchaseRepository
import purchase.PurchaseService
import searchapi.SearchApi
import searchhistory.SearchHistoryRepository
import searchhistory.SearchRepository
import settings.environment
import stores.PlacesStore
import settings.Environment
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import kotlin.reflect.KClass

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
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                // Options are applied only after the definition is registered: the rating prompt
                // manager is also served as its Renderer.
                val serviceFactory = module.single { RatingPromptManager(get(), get(), get()) }
                serviceFactory bind Renderer::class
                // It is also the app's EventTag (also named FeedbackService), which the rating
                // prompt's screens and the event sources cast back to RatingPromptManager.
                serviceFactory bind EventTag::class
                // The client config's settings, which the favourites view models (main and favourite
                // stops screens) take as their AppSettings.
                module.single<RemoteConfigSettings> { configProvider.get<AppClientConfig>().config }
                return Unit
            }
            1 -> {
                val module = input as Module
                // The ConfigDefinition index is separate from this class's variant. Each config
                // type is tied to one fixed index, so changing a number here changes which config
                // the singleton produces.
                val configDefinition = ConfigDefinition(configProvider, 1)
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                // Index 2 is the search backend, built with the base URL and builder variants 2
                // and 3, and registered next to the config with the same root scope and eager rule.
                val clientConfigDefinition = ConfigDefinition(configProvider, 2)
                val clientConfigFactory = module.single<SearchRepository>(definition = clientConfigDefinition as Definition<SearchRepository>)
                val serviceDefinition = DefinitionLambdas(23)
                val serviceFactory = module.single<PlacesStore>(definition = serviceDefinition as Definition<PlacesStore>)
                val repositoryFactory = module.single<SearchHistoryRepository>(definition = SearchHistoryRepositoryFactory())
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(SearchApi::class)
                // The place and stop search that the journey planner's node pickers run, on the same backend.
                module.single<app.search.SearchRepository> { app.search.SearchApiRepository(get()) }
                return Unit
            }
            2 -> {
                // The base URL is read from the current AppSettings on each call rather than
                // captured when this instance is built. The casts throw if the provider or
                // environment returns another type.
                return configProvider.get<AppSettings>().environment().apiBaseUrl()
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
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                val clientConfigDefinition = ConfigDefinition(configProvider, 4)
                val clientConfigFactory = module.single<AdsRepository>(definition = clientConfigDefinition as Definition<AdsRepository>)
                val serviceDefinition = DefinitionLambdas(24)
                val serviceFactory = module.single<AdsLoader>(definition = serviceDefinition as Definition<AdsLoader>)
                // These options are built before the provider's definition but only take effect
                // through onOptions after it is registered.
                val options = OptionLambdas(20)
                val repositoryFactory = module.single<ActivityFeatureProvider>(definition = ActivityFeatureProviderFactory())
                DefinitionBinder.bind(repositoryFactory, options)
                return Unit
            }
            6 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 5)
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                // Index 6 is the purchase backend (base URL and builder variants 7 and 8).
                val clientConfigDefinition = ConfigDefinition(configProvider, 6)
                val clientConfigFactory = module.single<PurchaseRepository>(definition = clientConfigDefinition as Definition<PurchaseRepository>)
                // The purchase manager is also served as the PurchaseManager it implements.
                val repositoryFactory = module.single<ZenbeVoPurchaseManager>(definition = PurchaseManagerFactory() as Definition<ZenbeVoPurchaseManager>)
                repositoryFactory bind PurchaseManager::class
                val serviceFactory = module.single<PurchaseService>(definition = PurchaseServiceFactory() as Definition<PurchaseService>)
                return Unit
            }
            7 -> {
                return configProvider.get<AppSettings>().environment().apiBaseUrl()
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
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                // Index 11 is the vehicle details backend (base URL and builder variants 11 and 12).
                val clientConfigDefinition = ConfigDefinition(configProvider, 11)
                val clientConfigFactory = module.single<DvdService>(definition = clientConfigDefinition as Definition<DvdService>)
                val serviceDefinition = ProviderLambdas(19)
                val serviceFactory = module.single<ReadOnlyCollection>(definition = serviceDefinition as Definition<ReadOnlyCollection>)
                val repositoryFactory = module.single<DvdRepositoryImpl> { DvdRepositoryImpl(get()) }
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(DvdRepository::class)
                // Only the vehicle display receives extra options. The config, client config,
                // service and repository definitions are registered without them.
                val managerOptions = SetupLambdas(26)
                val managerFactory = module.single<DvdApi>(definition = DvdApiFactory() as Definition<DvdApi>)
                DefinitionBinder.bind(managerFactory, managerOptions)
                return Unit
            }
            11 -> {
                return configProvider.get<AppSettings>().environment().apiBaseUrl()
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
                val configFactory = module.single<ComponentHolder>(definition = configDefinition as Definition<ComponentHolder>)
                // Index 13 is the payments backend (base URL and builder variants 15 and 16).
                val clientConfigDefinition = ConfigDefinition(configProvider, 13)
                val clientConfigFactory = module.single<PaymentApi>(definition = clientConfigDefinition as Definition<PaymentApi>)
                val repositoryDefinition = ProviderLambdas(22)
                val repositoryFactory = module.single<ReadOnlyItemList>(definition = repositoryDefinition as Definition<ReadOnlyItemList>)
                // Also expose the repository under its interface type
                repositoryFactory binds arrayOf(PaymentMethodService::class)
                // As in variant 10, only the payment methods repository gets options, applied after
                // its definition exists: it is also served as the ImageLoader it implements.
                val managerFactory = module.single<PaymentMethodRepo>(definition = PaymentModuleSingleOf() as Definition<PaymentMethodRepo>)
                managerFactory bind ImageLoader::class
                return Unit
            }
            15 -> {
                return configProvider.get<AppSettings>().environment().apiBaseUrl()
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
