@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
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
import kotlin.reflect.KClass
import app.util2.DefinitionBinder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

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
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, FeedbackConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                // createdAtStart is read once and applies to every factory this module registers.
                // A flagged factory goes into eagerInstances and is built when the container
                // starts instead of on first lookup.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    // This sits right after each factory is registered, so the eager set holds
                    // exactly the definitions added to a module flagged createdAtStart.
                    module.eagerInstances.add(configFactory)
                }
                val options = OptionCallbacks(29)
                val serviceDefinition = `DIKt$nornerioFeedbackModule$lambda$2$$inlined$singleOf$1`()
                val serviceFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, FeedbackService::class, null, serviceDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                // Options are applied only after the factory is registered, because the binding
                // wraps both the module and that factory. OptionCallbacks is created earlier, but
                // nothing runs until onOptions.
                DefinitionBinder.bind(KoinDefinition(module, serviceFactory), options)
                return Unit
            }
            1 -> {
                val module = input as Module
                // The ConfigDefinition index is separate from this class's variant. Each config
                // type is tied to one fixed index, so changing a number here changes which config
                // the singleton produces.
                val configDefinition = ConfigDefinition(configProvider, 1)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, SearchConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                // The client config is registered as its own singleton next to SearchConfig, with
                // the same root scope and eager rule.
                val clientConfigDefinition = ConfigDefinition(configProvider, 2)
                val clientConfigFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, SearchClientConfig::class, null, clientConfigDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(clientConfigFactory)
                }
                val serviceDefinition = DefinitionLambdas(23)
                val serviceFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, SearchService::class, null, serviceDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                val repositoryDefinition = `DIKt$searchModule$lambda$6$$inlined$singleOf$default$1`()
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, SearchRepositoryImpl::class, null, repositoryDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                // Also expose the repository under its interface type
                val boundType = SearchRepository::class
                val definition = repositoryFactory.beanDefinition
                definition.secondaryTypes = definition.secondaryTypes + boundType
                // The mapping reuses the implementation's factory, so a lookup by the interface
                // type gets the same singleton instead of a second instance. The key takes the
                // definition's own qualifier (null here) and the root scope qualifier, so both
                // must already be set on the definition.
                module.saveMapping(indexKey(boundType, definition.qualifier, definition.scopeQualifier), repositoryFactory)
                return Unit
            }
            2 -> {
                // The base URL is read from the current AppSettings on each call rather than
                // captured when this instance is built. The casts throw if the provider or
                // environment returns another type.
                return ((configProvider.get() as AppSettings).environment() as Environment).apiBaseUrl()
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
                (configProvider.get() as AppSettings).environment()
                // Whatever environment is active, the version string returned is "2".
                return "2"
            }
            5 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 3)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, AdsConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                val clientConfigDefinition = ConfigDefinition(configProvider, 4)
                val clientConfigFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, AdsClientConfig::class, null, clientConfigDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(clientConfigFactory)
                }
                val serviceDefinition = DefinitionLambdas(24)
                val serviceFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, AdsService::class, null, serviceDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                // These options are built before the repository definition but only take effect
                // through onOptions after the repository is registered.
                val options = OptionLambdas(20)
                val repositoryDefinition = `DIKt$adsModule$lambda$4$$inlined$singleOf$1`()
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, AdsRepository::class, null, repositoryDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                DefinitionBinder.bind(KoinDefinition(module, repositoryFactory), options)
                return Unit
            }
            6 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 5)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PurchaseConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                val clientConfigDefinition = ConfigDefinition(configProvider, 6)
                val clientConfigFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PurchaseClientConfig::class, null, clientConfigDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(clientConfigFactory)
                }
                // Each purchase definition gets its own handler. Repository options are applied
                // before the service is registered, and service options after it is registered.
                val repositoryOptions = BindingHandlers(3)
                val repositoryDefinition = `DIKt$purchaseModule$lambda$8$$inlined$singleOf$1`()
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PurchaseRepository::class, null, repositoryDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                DefinitionBinder.bind(KoinDefinition(module, repositoryFactory), repositoryOptions)
                val serviceOptions = BindingHandlers(4)
                val serviceDefinition = `DIKt$purchaseModule$lambda$8$$inlined$singleOf$2`()
                val serviceFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PurchaseService::class, null, serviceDefinition,
                        kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                DefinitionBinder.bind(KoinDefinition(module, serviceFactory), serviceOptions)
                return Unit
            }
            7 -> {
                return ((configProvider.get() as AppSettings).environment() as Environment).apiBaseUrl()
            }
            8 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 9)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Purchase Api", version)
                return Unit
            }
            9 -> {
                (configProvider.get() as AppSettings).environment()
                return "2"
            }
            10 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 10)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, DvdConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                val clientConfigDefinition = ConfigDefinition(configProvider, 11)
                val clientConfigFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, DvdClientConfig::class, null, clientConfigDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(clientConfigFactory)
                }
                val serviceDefinition = ProviderLambdas(19)
                val serviceFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, DvdService::class, null, serviceDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(serviceFactory)
                }
                val repositoryDefinition = ProviderLambdas(20)
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, DvdRepositoryImpl::class, null, repositoryDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                // Also expose the repository under its interface type
                val boundType = DvdRepository::class
                val definition = repositoryFactory.beanDefinition
                definition.secondaryTypes = definition.secondaryTypes + boundType
                module.saveMapping(indexKey(boundType, definition.qualifier, definition.scopeQualifier), repositoryFactory)
                // Only the manager receives extra options. The config, client config, service and
                // repository definitions are registered without them.
                val managerOptions = SetupLambdas(26)
                val managerDefinition = `DIKt$dvdModule$lambda$8$$inlined$singleOf$1`()
                val managerFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, DvdManager::class, null, managerDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(managerFactory)
                }
                DefinitionBinder.bind(KoinDefinition(module, managerFactory), managerOptions)
                return Unit
            }
            11 -> {
                return ((configProvider.get() as AppSettings).environment() as Environment).apiBaseUrl()
            }
            12 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 13)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Acme Vehicle Details API", version)
                return Unit
            }
            13 -> {
                (configProvider.get() as AppSettings).environment()
                return "2"
            }
            14 -> {
                val module = input as Module
                val configDefinition = ConfigDefinition(configProvider, 12)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val configFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PaymentConfig::class, null, configDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(configFactory)
                }
                val clientConfigDefinition = ConfigDefinition(configProvider, 13)
                val clientConfigFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PaymentClientConfig::class, null, clientConfigDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(clientConfigFactory)
                }
                val repositoryDefinition = ProviderLambdas(22)
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PaymentRepositoryImpl::class, null, repositoryDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                // Also expose the repository under its interface type
                val boundType = PaymentRepository::class
                val definition = repositoryFactory.beanDefinition
                definition.secondaryTypes = definition.secondaryTypes + boundType
                module.saveMapping(indexKey(boundType, definition.qualifier, definition.scopeQualifier), repositoryFactory)
                // As in variant 10, only the manager gets options, and they are applied after its
                // factory and eager entry exist.
                val managerOptions = WiringLambdas(8)
                val managerDefinition = `DIKt$paymentModule$lambda$7$$inlined$singleOf$1`()
                val managerFactory = SingleInstanceFactory(
                    BeanDefinition(rootQualifier, PaymentManager::class, null, managerDefinition, kind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(managerFactory)
                }
                DefinitionBinder.bind(KoinDefinition(module, managerFactory), managerOptions)
                return Unit
            }
            15 -> {
                return ((configProvider.get() as AppSettings).environment() as Environment).apiBaseUrl()
            }
            16 -> {
                val builder = input as ApiClientBuilder
                builder.versionSelector = ConfigModuleLambda(configProvider, 17)
                val version = ApiVersion.DEFAULT
                builder.nameAndVersion = Pair("Payment Api", version)
                return Unit
            }
            else -> {
                (configProvider.get() as AppSettings).environment()
                // This branch serves variant 17, the selector installed by variant 16, and also
                // any variant not listed above. All of them return "2".
                return "2"
            }
        }
    }
}
